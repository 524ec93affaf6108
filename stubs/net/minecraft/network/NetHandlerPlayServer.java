// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: a server player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {

	public final NetworkManager field_147371_a;
	public final EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
		this.field_147371_a = manager;
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	public void func_147359_a(Packet packet) {
		field_147371_a.outbound.add(packet);
	}
}
