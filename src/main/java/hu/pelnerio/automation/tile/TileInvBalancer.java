/*
 * Evens out selected item types between the two inventories on opposite sides of the block's
 * facing. On each tick that is not spent waiting, it compares the count of every type in the
 * balanced list across both inventories. When the counts differ by two or more, it moves a single
 * item from the fuller side to the emptier one. After a tick that moves nothing, it waits 50
 * ticks. Only the balanced list is saved, so the wait timer starts from zero after a load.
 */
package hu.pelnerio.automation.tile;

import hu.pelnerio.automation.block.BlockInvProxy;
import hu.pelnerio.automation.inventory.InvGeneric;
import hu.pelnerio.automation.util.BlockUtil;
import hu.pelnerio.automation.util.InvHelper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public class TileInvBalancer extends TileBase {
    
    /**
     * Each non-null stack only names an item type to balance; its own size is not used.
     */
    public InvGeneric balanced = new InvGeneric(this, 9, "Balanced", true);
    
    private int workState;
    private int waitTimer;
    
    public TileInvBalancer() {
        this.balanced.owner = this;
    }
    
    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        
        this.balanced.readFromNBT(data);
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        
        this.balanced.writeToNBT(data);
    }
    
    /*
     * Sync methods
     */
    @Override
    public boolean canUpdate() {
        return true;
    }
    
    @Override
    public void func_145845_h() {        
        
        this.workState = 0;
        if(this.workState < 0){
            return;
        }
        
        // Post-decrement: with waitTimer at 50, the tick returns here 50 times before working
        // again.
        if(this.waitTimer-- > 0){
            return;
        }
        
        // A is taken from the facing stored in the block metadata, and B is the side opposite to
        // it.
        ForgeDirection A = BlockInvProxy.getFacing(this.func_145832_p());
        ForgeDirection B = A.getOpposite();
        
        IInventory aInv = BlockUtil.getInventory(this.getNeighbor(A));
        IInventory bInv = BlockUtil.getInventory(this.getNeighbor(B));
        
        // With an inventory missing, or the same inventory on both sides, the tick ends without
        // setting waitTimer, so the check repeats on the next tick.
        if(aInv == null || bInv == null || aInv == bInv){
            this.workState = -1;
            return;
        }
        
        boolean isIdle = true;
        
        //Work inventory
        for(int i = 0; i < 9; i++){
            ItemStack type = this.balanced.func_70301_a(i);
            
            if(type == null){
                continue;
            }
            
            int aCount = InvHelper.count(aInv, null, type);
            int bCount = InvHelper.count(bInv, null, type);
            
            // Example: counts 5 and 4 are treated as balanced, while 10 and 2 move one item per
            // tick and reach 6 and 6 after four ticks.
            int delta = Math.abs(aCount - bCount);
            
            if(delta <= 1){
                continue;
            }
            
            if(aCount > bCount){
                // An item is pulled only after the receiving side reports room for one.
                if(InvHelper.getSpace(bInv, null, type, 1) > 0){
                    InvHelper.pull(aInv, null, type, 1);
                    InvHelper.push(bInv, null, type, 1);
                    isIdle = false;
                }
            } else {
                if(InvHelper.getSpace(aInv, null, type, 1) > 0){
                    InvHelper.pull(bInv, null, type, 1);
                    InvHelper.push(aInv, null, type, 1);
                    isIdle = false;
                }
            }
        }
        
        if(isIdle){
            // The wait is set only when no type moved, so unbalanced types keep moving on every
            // tick.
            this.waitTimer = 50;
        }
    }
    
    @Override
    public void onNeighborUpdate() {
        this.workState = 0;
    }
}
