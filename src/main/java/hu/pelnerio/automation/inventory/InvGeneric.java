/*
 * Holds a fixed-size array of item stacks for a tile entity, or for no owner at all, and saves or
 * loads it through NBTHelper under a key that defaults to the inventory name. Removing items, or
 * putting a different stack into a slot, calls func_70296_d, which is passed on to the owner's
 * func_70296_d when an owner is set. The array returned by getArray is the live backing store, so
 * writes made through it skip that call. func_94041_b returns true for every slot unless
 * isReadOnly is set, and the stack limit is fixed at 64.
 */
package hu.pelnerio.automation.inventory;

import hu.pelnerio.automation.util.NBTHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class InvGeneric implements IInventory {
	private final ItemStack[] items;
	private final int size;
	private final String name;
	
	public TileEntity owner;	
	public boolean isReadOnly;
	
	public InvGeneric(TileEntity owner, int size) {
		this(owner, size, null);
	}

	public InvGeneric(TileEntity owner, int size, String name) {
		this(owner, size, name, false);
	}
	
	public InvGeneric(TileEntity owner, int size, String name, boolean isReadOnly) {
		// Sizes of 255 and above are rejected; zero is allowed, and a negative size fails at the
		// array allocation.
		if (size >= 255) {
			throw new IllegalArgumentException("Inventory size must be < 255");
		}
		
		this.size = size;
		this.items = new ItemStack[size];
		this.name = name;
		this.owner = owner;
		
		this.isReadOnly = isReadOnly;
	}

	
	//Operations
	public void writeToNBT(NBTTagCompound data) {
		// The name doubles as the NBT key, so it is null when the inventory was built without one.
		writeToNBT(data, name);
	}
	public void writeToNBT(NBTTagCompound data, String uid) {
		NBTHelper.writeToNBT(data, this, uid);
	}
	
	public void readFromNBT(NBTTagCompound data) {
		readFromNBT(data, name);
	}
	
	public void readFromNBT(NBTTagCompound data, String uid) {
		NBTHelper.readFromNBT(data, this, uid);
	}
	
	
	//Properties
	public ItemStack[] getArray() {
		return this.items;
	}
	
	
	@Override
	public int func_70302_i_() {
		return this.size;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}
	
	@Override
	public ItemStack func_70301_a(int slot) {
		return items[slot];
	}
	
	@Override
	public void func_70299_a(int slot, ItemStack item) {
		// The owner is told only when a different stack object is stored; putting the same
		// reference back is not reported.
		if (items[slot] != item) {
			func_70296_d();
		}
	
		items[slot] = item;	
	}

	@Override
	public ItemStack func_70298_a(int slot, int amt) {
		if (items[slot] == null) {
			return null;
		}
		
		ItemStack item = items[slot];
		// A request for at least the whole stack empties the slot and returns the stored object
		// itself; with 10 items and amt 16, the slot becomes null and all 10 are handed back.
		if (item.field_77994_a <= amt) {
			items[slot] = null;
			func_70296_d();
			
			return item;
		}
		else {
			// The stored stack is reduced in place, so with 10 items and amt 4 the returned stack
			// holds 4 and the slot keeps 6; the slot is cleared if the count left is zero or less.
			ItemStack split = item.func_77979_a(amt);
			
			if (item.field_77994_a <= 0) {		
				items[slot] = null;
			}
			func_70296_d();
			
			return split;
		}
	}

	@Override
	public boolean func_145818_k_() {
		return name != null;
	}

	@Override
	public String func_145825_b() {
		// Unnamed inventories report the label "Anonymous" while func_145818_k_ still returns
		// false.
		return name != null ? name : "Anonymous";
	}

	@Override
	public void func_70296_d() {
		// Inventories may exist without an owning tile entity
		if (owner != null) {
			owner.func_70296_d();
		}
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		return null;
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}
	
	@Override
	public boolean func_94041_b(int slot, ItemStack item) {
		return !isReadOnly;
	}	
	
	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}
	
}
