/*
 * Binds a SyncMap to a tile entity that implements ISyncedTile. Each applied entry is reported to
 * the tile, and the tile's world decides which side the map is on. markDirty also calls the tile's
 * func_70296_d, and getDescriptionPacket wraps the map in a PacketSync that the tile can return.
 */
package hu.pelnerio.automation.network.sync;

import hu.pelnerio.automation.network.PacketSync;

import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;

public class SyncMapTile extends SyncMap {

	protected ISyncedTile listener;
	protected TileEntity owner;
	
	public SyncMapTile(TileEntity owner) {
		if(!(owner instanceof ISyncedTile)) {
			throw new IllegalArgumentException("SyncMapTile requires an ISyncedTile owner!");
		}
		
		this.owner     = owner;
		this.listener = (ISyncedTile) owner;
	}

	@Override
	public void markDirty() {
		super.markDirty();
		
		owner.func_70296_d();
	}
	
	@Override
	public SyncHolder getHolderType() {
		return SyncHolder.TILE;
	}

	@Override
	public boolean isServerSide() {
		// The server side is the one where the owner's world has field_72995_K unset, so the world
		// must be present.
		return  !owner.func_145831_w().field_72995_K;
	}
	
	@Override
	protected void onUpdated(SyncBase entry) {
		listener.onVarUpdated(entry);
	}
	
		
	@Override
	protected void onUpdateFinished() {
		// Only the server calls the tile's func_70296_d after applying an update.
		if(isServerSide()) {
			owner.func_70296_d();
		}
	}

	//Interface for listeners
	
    public interface ISyncedTile {

        SyncMapTile getSyncMap();
        void onVarUpdated(SyncBase entry);

        //Packet for server->client sync
        Packet func_145844_m();

    }
    
	//---
	
	public Packet getDescriptionPacket() {
		return new PacketSync(this, true).toProxyPacket();
	}
	
}
