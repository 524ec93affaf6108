/*
 * Carries a SyncMap's state. encode writes the map's identity through SyncHolder, then either the
 * full state or only the changes. On receipt the raw buffer is kept unread until handling, on
 * either side, where SyncHolder resolves the map for the receiving player and the map reads the
 * rest.
 */
package hu.pelnerio.automation.network;

import hu.pelnerio.automation.network.sync.SyncHolder;
import hu.pelnerio.automation.network.sync.SyncMap;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public class PacketSync extends Packet {

	private SyncMap map;
	private ByteBuf buffer;
	
	private boolean isFull;
	
	/**
	 * Used on receipt; map and isFull stay unset.
	 */
	public PacketSync() {}
	
	public PacketSync(SyncMap map, boolean isFull) {
		this.map = map;
		this.isFull = isFull;
	}
	
	
	@Override
	public void encode(ByteBuf into) {
		SyncHolder.encode(into, map);
		
		if (isFull) {
			map.syncFull(into);
		}
		else {
			map.syncInto(into);
		}
	}

	@Override
	public void decode(ByteBuf from) {
		this.buffer = from;
	}

	
	@Override
	public void handleServerSide(EntityPlayer player) {
		handle(player);
	}

	@Override
	public void handleClientSide(EntityPlayer player) {
		handle(player);
	}
	
	private void handle(EntityPlayer player) {
		SyncMap map = SyncHolder.decode(buffer, player);
		if (map != null) { // The SyncMap could not be resolved, skip reading if so
			map.syncFrom(buffer);
		}
	}
	
	public void send() {
		SyncHolder.dispatch(this, map);
	}
	
}
