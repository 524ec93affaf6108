/*
 * Gives a fake player a network handler whose func_147359_a drops each packet passed to it. Every
 * instance shares one static NetworkManager, and the parent constructor receives no server.
 */
package hu.pelnerio.automation.misc;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;

public class EaFakeNetHandler extends NetHandlerPlayServer {
	
	private static final NetworkManager NET_MANAGER = new NetworkManager(true);

	public EaFakeNetHandler(EntityPlayerMP player) {
		super(null, NET_MANAGER, player);
	}
	
	@Override
	public void func_147359_a(Packet packet) {}
	
}
