// Stand-in for FML's FMLEventChannel: copies each payload and queues it for the other side, which posts it to the channel's handlers.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class FMLEventChannel {

	public final String name;
	private final EventBus bus = new EventBus();

	public FMLEventChannel(String name) {
		this.name = name;
	}

	public void register(Object handler) {
		bus.register(handler);
	}

	public void sendToServer(FMLProxyPacket packet) {
		// Unlike FML, the copy just waits in toServer until MinecraftServer.deliver runs.
		MinecraftServer.instance.toServer.add(packet.copy());
	}

	public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
		player.playerNetServerHandler.func_147359_a(packet.copy());
	}

	public void sendToDimension(FMLProxyPacket packet, int dimension) {
		for (EntityPlayerMP player : MinecraftServer.instance.players) {
			if (player.field_70170_p.field_73011_w.field_76574_g == dimension) {
				sendTo(packet, player);
			}
		}
	}

	public void deliverToServer(FMLProxyPacket packet, NetHandlerPlayServer handler) {
		// FML reads the effective side from the thread; here it is set for the post, then
		// restored.
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try {
			bus.post(new FMLNetworkEvent.ServerCustomPacketEvent(packet, handler));
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}

	public void deliverToClient(FMLProxyPacket packet) {
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try {
			bus.post(new FMLNetworkEvent.ClientCustomPacketEvent(packet));
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}
}
