/*
 * Records where a SyncMap lives so a sync packet can find the map again on the other side, and
 * routes the packet. encode writes the holder's ordinal as one byte and then the holder's own
 * address. decode reads them back in the same order and asks that holder for the map. dispatch
 * lets the holder choose where the packet is sent.
 */
package hu.pelnerio.automation.network.sync;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.network.PacketSync;
import hu.pelnerio.automation.util.BlockUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public enum SyncHolder {

	TILE() {

		protected TileEntity getTile(SyncMap map) {
			return ((SyncMapTile) map).owner;
		}
		
		@Override
		protected void encodeMap(ByteBuf into, SyncMap map) {
			TileEntity tile = getTile(map);
			
			// Coordinates go out as int, short, int, and decodeMap must read them with exactly
			// that order and width.
			into.writeInt(tile.field_145851_c);
			into.writeShort(tile.field_145848_d);
			into.writeInt(tile.field_145849_e);
		}

		@Override
		protected SyncMap decodeMap(ByteBuf from, EntityPlayer player) {
			int x = from.readInt();
			int y = from.readShort();
			int z = from.readInt();
			
			World world = player.field_70170_p;
			// The server takes changes only for a loaded tile within the player's reach.
			if(!world.field_72995_K && (!world.func_72899_e(x, y, z) || player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) > 64.0D)) {
				return null;
			}
			
			// A position with no tile implementing ISyncedTile yields null instead of a map.
			SyncMapTile.ISyncedTile tile = BlockUtil.getTileEntity(world, x, y, z, SyncMapTile.ISyncedTile.class);
			if(tile == null) {
				return null;
			}
			
			return tile.getSyncMap();
		}

		@Override
		protected void sendPacket(PacketSync packet, SyncMap map) {
			World world = getTile(map).func_145831_w();
			if(world == null) {
				CommonProxy.log.warn("SyncMap failed to sync due to missing tile.worldObj");
				return;
			}
			
			// A world with field_72995_K set sends the packet to the server; any other world sends
			// it to the whole world.
			if(world.field_72995_K) {
				packet.sendToServer();
			} else {
				packet.sendToWorld(world);	
			}
		}
		
	};
	
	//---
	
	//Encodes a synchronized object into the given buffer
	public static void encode(ByteBuf data, SyncMap map) {
		SyncHolder holder = map.getHolderType();
		if(holder == null) {
			throw new IllegalArgumentException();
		}
		
		// The ordinal goes out as a single byte, so only ordinals 0 to 127 come back as
		// non-negative indices.
		data.writeByte(holder.ordinal());	
		holder.encodeMap(data, map);
	}
	
	public static SyncMap decode(ByteBuf data, EntityPlayer player) {
		int index = data.readByte();
		
		// With TILE as the only constant, every index except 0 is rejected.
		if(index < 0 || index >= values().length) {
			throw new IllegalArgumentException();
		}
		
		return values()[index].decodeMap(data, player);
	}
	
	public static void dispatch(PacketSync packet, SyncMap map) {
		map.getHolderType().sendPacket(packet, map);
	}
	
	//---
	
	protected abstract void encodeMap(ByteBuf into, SyncMap map);
	protected abstract SyncMap decodeMap(ByteBuf from, EntityPlayer player);
	
	protected abstract void sendPacket(PacketSync packet, SyncMap map);
	
}
