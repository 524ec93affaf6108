// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: a server player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {

	public final NetworkManager networkManager;
	public final EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
		this.networkManager = manager;
		this.field_147369_b = player;
		player.playerNetServerHandler = this;
	}

	public void func_147359_a(Packet packet) {
		// This only lists the packet, where the game sends it to the client.
		networkManager.outbound.add(packet);
	}
}
