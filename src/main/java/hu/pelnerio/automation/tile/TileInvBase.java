/*
 * Abstract tile that implements IInventory by forwarding each call to one inventory chosen by the
 * subclass, and that listens for changes to it. func_70299_a and func_70298_a call
 * onInventoryChanged after each change so that subclasses can react, while the other methods
 * forward without notifying.
 */
package hu.pelnerio.automation.tile;

import hu.pelnerio.automation.inventory.IInventoryListener;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public abstract class TileInvBase extends TileBase 
    implements IInventory, IInventoryListener{
    
    
    /**
     * Set once by the subclass; only func_70302_i_ allows it to be null, and every other method
     * dereferences it.
     */
    private IInventory inventory;
    
    /**
     * The concrete implementation must call this method in their constructor:
     * <pre>
     * public MyNiceTile(){
     *     this.setInventory(new InvXyz(this));
     *     ...
     * }
     * </pre>
     */
    protected void setInventory(IInventory inv){
        this.inventory = inv;
    }
    
    public IInventory getInventory(){
        return this.inventory;
    }
    
    /*----------------------------
     * IInventory implementation
     * Invokes onInventoryChanged after all of the modification method
     * invoked on the inv.
     */
    @Override
    public void func_70299_a(int slot, ItemStack itemstack) {
        this.inventory.func_70299_a(slot, itemstack);
        // Reports the backing inventory itself, not the tile, so listeners compare against the
        // inventory they own.
        this.onInventoryChanged(this.inventory);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amt) {
        // The stack is read from the backing inventory and split here, so that removals also lead
        // to onInventoryChanged.
        ItemStack item = inventory.func_70301_a(slot);
        if(item == null){
            return null;
        }
        // Example: 3 items and a request for 5 clear the slot and return the whole stack, while 10
        // items and a request for 3 split off 3 and leave 7 in the slot.
        if(item.field_77994_a <= amt){
            this.inventory.func_70299_a(slot, null);
            this.inventory.func_70296_d();
            
            this.onInventoryChanged(this.inventory);
            return item;
        }
        ItemStack split = item.func_77979_a(amt);
        if(item.field_77994_a <= 0){
            this.inventory.func_70299_a(slot, null);
            this.inventory.func_70296_d();
        }
        
        this.onInventoryChanged(this.inventory);
        return split;
    }
    
    @Override
    public int func_70302_i_() {
        if(this.inventory == null){
            return 0;
        }
        return this.inventory.func_70302_i_();
    }

    @Override
    public int func_70297_j_() {
        return this.inventory.func_70297_j_();
    }

    /*----------------------------
     * Inventory delegation
     */
    @Override
    public ItemStack func_70301_a(int slot) {
        return this.inventory.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return this.inventory.func_70304_b(slot);
    }

    @Override
    public String func_145825_b() {
        return this.inventory.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return this.inventory.func_145818_k_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return this.inventory.func_70300_a(player);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemstack) {
        return this.inventory.func_94041_b(slot, itemstack);
    }
    
    @Override
    public void func_70295_k_(){
        this.inventory.func_70295_k_();
    }

    @Override
    public void func_70305_f(){
        this.inventory.func_70305_f();
    }
}
