/*
 * Base for this mod's packets: subclasses write and read their own bytes in encode and decode, and
 * override the side handler they support. Sending goes through the shared EAuto.channel, to the
 * server or to every player in a world's dimension.
 */
package hu.pelnerio.automation.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import hu.pelnerio.automation.EAuto;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class Packet {
	
	public abstract void encode(ByteBuf buffer);
	
	public abstract void decode(ByteBuf buffer);
	
	// --- Side specific methods ---
	public void handleServerSide(EntityPlayer player) {
		// A packet handled on a side it does not override throws here.
		throw new IllegalStateException();
	}
	
	public void handleClientSide(EntityPlayer player) {
		throw new IllegalStateException();
	}
	
	// --- Delegates to Channel instance ---
	public FMLProxyPacket toProxyPacket() {
		return EAuto.channel.toProxyPacket(this);
	}
	
	public void sendToServer() {
		EAuto.channel.sendToServer(this);
	}
	
	public void sendToWorld(World world) {
		EAuto.channel.sendToDimension(this, world.field_73011_w.field_76574_g);
	}
	
}
