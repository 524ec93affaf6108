/*
 * Counts rising redstone edges: each neighbour update compares the current power with the stored
 * redstoneState and adds one to the synced number only on an off-to-on change. The counter and the
 * last power state are saved with the tile, and the sync map supplies the description packet.
 */
package hu.pelnerio.automation.tile;

import hu.pelnerio.automation.network.sync.SyncBase;
import hu.pelnerio.automation.network.sync.SyncMapTile;
import hu.pelnerio.automation.network.sync.values.SyncLong;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class TileCounter extends TileBase implements SyncMapTile.ISyncedTile{
	
    private SyncMapTile   syncMap = new SyncMapTile(this);
    /**
     * Saved under "RedstoneState", so power that is still on after a reload is not counted a
     * second time.
     */
    private boolean redstoneState;
    
    public SyncLong number = new SyncLong(this.syncMap, 0L);
    
    @Override
    public SyncMapTile getSyncMap() {
        return this.syncMap;
    }
    
    @Override
    public Packet func_145844_m() {
        return this.syncMap.getDescriptionPacket();
    }
    
    @Override
    public void onVarUpdated(SyncBase var) {
        //Left blank
    }
    
    @Override
    public void onNeighborUpdate() {
        boolean power = this.isPowered();
        // Example: unpowered then powered gives +1, while powered then still powered gives
        // nothing; turning off only updates the stored state.
        if(power && power != this.redstoneState){
            number.set(number.value + 1L);
        }
        this.redstoneState = power;
    }
    
    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);

        this.number.read(data, "Number");
        this.redstoneState = data.func_74767_n("RedstoneState");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        
        this.number.write(data, "Number");
        data.func_74757_a("RedstoneState", this.redstoneState);
    }
    
    private boolean isPowered() {
        return this.field_145850_b.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }
}
