// Stand-in for FML's FMLProxyPacket: a channel name and its payload bytes.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.network.NetworkRegistry;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.Packet;

public class FMLProxyPacket extends Packet {

	private final ByteBuf payload;
	private final String channel;

	public FMLProxyPacket(ByteBuf payload, String channel) {
		this.payload = payload;
		this.channel = channel;
	}

	public ByteBuf payload() {
		return payload;
	}

	public String channel() {
		return channel;
	}

	/** A packet holding a copy of the readable payload bytes, as they would travel. */
	public FMLProxyPacket copy() {
		return new FMLProxyPacket(Unpooled.copiedBuffer(payload.duplicate()), channel);
	}

	@Override
	public void handleClient() {
		NetworkRegistry.INSTANCE.channel(channel).deliverToClient(this);
	}
}
