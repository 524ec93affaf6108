/*
 * Exposes a window of another inventory, where slot i here maps to slot i + offset in the owner,
 * and forwards reads, writes, removals and most queries there. After each write or removal an
 * optional listener is called with this view as its argument. Slot indexes are not checked against
 * size, so an index past it still reaches the owner. func_94041_b returns true only when this view
 * is not read-only and the owner also accepts the mapped slot.
 */
package hu.pelnerio.automation.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InvPartial implements IInventory {
	private final IInventory owner;
	
	private final int size;
	private final int offset;
	private final String name;
	
	public IInventoryListener listener;
	public boolean isReadOnly;
	
	public InvPartial(IInventory owner, int offset, int size) {
		this(owner, offset, size, null);
	}

	public InvPartial(IInventory owner, int offset, int size, String name) {
		this(owner, offset, size, name, false);
	}
	
	public InvPartial(IInventory owner, int offset, int size, String name, boolean readOnly) {
		this.owner = owner;
		this.offset = offset;
		this.size = size;
		this.name = name;
		this.isReadOnly = readOnly;
	}
	
	
	@Override
	public String func_145825_b() {
		// Returns null when no name was given, unlike InvGeneric, which substitutes a label.
		return name;
	}

	@Override
	public boolean func_145818_k_() {
		return name != null;
	}

	@Override
	public int func_70302_i_() {
		return size;
	}

	@Override
	public int func_70297_j_() {
		return owner.func_70297_j_();
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		// With offset 9, slot 2 of this view reads slot 11 of the owner.
		return owner.func_70301_a(slot + offset);
	}
	
	@Override
	public ItemStack func_70304_b(int slot) {
		return owner.func_70304_b(slot + offset);
	}

	@Override
	public void func_70299_a(int slot, ItemStack item) {
		owner.func_70299_a(slot + offset, item);
		
		if (listener != null) {
			// The listener runs after the owner has stored the item, so it sees the new contents.
			listener.onInventoryChanged(this);
		}
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack result = owner.func_70298_a(slot + offset, amount);
		
		if (listener != null) {
			// Called even when the owner returned null and nothing was removed.
			listener.onInventoryChanged(this);
		}
		
		return result;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack item) {
		return !isReadOnly && owner.func_94041_b(slot + offset, item);
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return owner.func_70300_a(player);
	}

	@Override
	public void func_70296_d() {
		owner.func_70296_d();
	}
	
	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}
	
}
