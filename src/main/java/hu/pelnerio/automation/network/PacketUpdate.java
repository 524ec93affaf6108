/*
 * Addresses a tile entity by position or an open container by window id, and passes the remaining
 * bytes to that target if it implements IUpdateListener. The constructors write only this header,
 * and callers append their own data through getPayload before sending. Handling consumes the
 * header and gives the listener a slice of what follows, so sender and listener must agree on that
 * layout. toProxyPacket wraps the payload directly instead of going through the channel.
 */
package hu.pelnerio.automation.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import hu.pelnerio.automation.CommonProxy;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;

public class PacketUpdate extends Packet {
	
	public static final int UPDATE_TILE = 0;
	public static final int UPDATE_CONTAINER = 1;

	public static interface IUpdateListener {
		void onUpdate(EntityPlayer player, ByteBuf buffer);
	}
	
	protected ByteBuf payload;
	
	//Packet data
	public PacketUpdate() {};
	public PacketUpdate(TileEntity tile) {
		payload = Unpooled.buffer();
		
		payload.writeByte(UPDATE_TILE);
		payload.writeInt(tile.field_145851_c);
		// The y coordinate goes as a short and x and z as ints; handle reads them back in this
		// order and with these widths.
		payload.writeShort(tile.field_145848_d);
		payload.writeInt(tile.field_145849_e);
	}
	
	public PacketUpdate(Container container) {
		payload = Unpooled.buffer();
		
		payload.writeByte(UPDATE_CONTAINER);
		payload.writeInt(container.field_75152_c);
	}	
	
	
	public ByteBuf getPayload() {
		return payload;
	}
	
	//Packet implementation
	@Override
	public void encode(ByteBuf into) {
		// Netty's writeBytes moves the payload's reader index to its end, so a second encode of
		// the same packet finds no readable bytes left.
		into.writeBytes(payload);
	}

	@Override
	public void decode(ByteBuf from) {
		payload = from;
	}

	public void handle(EntityPlayer ply, boolean isServer) {
		Object target = null;
		
		switch (payload.readByte()) {
			//TileEntity
			case (UPDATE_TILE): {
				int xPos = payload.readInt();
				int yPos = payload.readShort();
				int zPos = payload.readInt();
				
				if (isServer) {
					// These checks run on the server only: a block in an unloaded chunk is
					// ignored, and so is one whose centre lies more than 8 blocks away, a squared
					// distance above 64; the client trusts the position.
					if (!ply.field_70170_p.func_72899_e(xPos, yPos, zPos)) return; //The chunk is not loaded
					
					if (ply.func_70092_e(xPos + 0.5D, yPos + 0.5D, zPos + 0.5D) > 64.0D) return; //Out of reach
				}
				
				target = ply.field_70170_p.func_147438_o(xPos, yPos, zPos);
				break;
			}
			
			//Container
			case (UPDATE_CONTAINER): {
				int windowID = payload.readInt();
				Container curr = ply.field_71070_bA;
				
				if (curr == ply.field_71069_bz) return; //The container is not open
				
				if (curr.field_75152_c != windowID) return; //What you have is not what I expected
				
				target = curr;
				break;
			}
			
			// An unknown type byte leaves target null, so nothing is called.
			default:
				break;
		}
		
		// The slice starts just after the header and shares the payload's memory; reading it does
		// not move the payload's own reader index.
		if (target != null && target instanceof IUpdateListener) {
			//Handle packet
			((IUpdateListener) target).onUpdate(ply, payload.slice());
		}
	}
	
	//Delegates
	@Override
	public FMLProxyPacket toProxyPacket() {
		return new FMLProxyPacket(payload, CommonProxy.EAUTO);
	}
	
	@Override
	public void handleServerSide(EntityPlayer player) {
		handle(player, true);
	}

	@Override
	public void handleClientSide(EntityPlayer player) {
		handle(player, false);
	}
	
}
