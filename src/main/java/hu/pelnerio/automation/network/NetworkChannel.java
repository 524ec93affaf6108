/*
 * Frames mod packets on an FML event channel: setup opens the channel and fills the class list,
 * initialize subscribes this object to its events, and the send methods prefix each payload with
 * its class index. Incoming payloads run the other way: the index picks a class, a new instance
 * decodes the rest, and the handler runs with the connection's player on the server or the local
 * player on the client.
 */
package hu.pelnerio.automation.network;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import hu.pelnerio.automation.CommonProxy;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * The mod's FML channel. Each payload starts with the index of its packet class in the list
 * below, so both sides must register the same classes in the same order.
 */
public class NetworkChannel {

	private FMLEventChannel channel;
	/**
	 * A class's position in this list is its id on the wire, so inserting or reordering entries
	 * changes every id after that point.
	 */
	private List<Class<? extends Packet>> packets = new ArrayList<Class<? extends Packet>>();
	
	/**
	 * Must run before initialize, which registers on the channel created here.
	 */
	public void setup() {
		channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(CommonProxy.EAUTO);
		
		packets.add(PacketSync.class);
		packets.add(PacketUpdate.class);
	}
	
	public void initialize() {
		channel.register(this);
	}
	
	//---
	
	public FMLProxyPacket toProxyPacket(Packet packet) {
		ByteBuf buffer = Unpooled.buffer();
		
		buffer.writeByte(packets.indexOf(packet.getClass()));
		packet.encode(buffer);
		
		return new FMLProxyPacket(buffer, CommonProxy.EAUTO);
	}
	
	public void sendToServer(Packet packet) {
		channel.sendToServer(toProxyPacket(packet));
	}
	
	public void sendToDimension(Packet packet, int dimension) {
		channel.sendToDimension(toProxyPacket(packet), dimension);
	}
	
	//---
	
	private Packet decode(FMLProxyPacket proxy) throws Exception {
		ByteBuf buffer = proxy.payload();
		
		// readByte consumes the id, and the instance comes from the class's no-argument
		// constructor.
		Packet packet = packets.get(buffer.readByte()).newInstance();
		// slice hands decode only the bytes after the id, with indices that start at zero.
		packet.decode(buffer.slice());
		
		return packet;
	}
	
	@SubscribeEvent
	public void onServerPacket(FMLNetworkEvent.ServerCustomPacketEvent event) throws Exception {
		decode(event.packet).handleServerSide(event.handler.field_147369_b);
	}
	
	@SubscribeEvent
	public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event) throws Exception {
		decode(event.packet).handleClientSide(Minecraft.func_71410_x().field_71439_g);
	}
	
}
