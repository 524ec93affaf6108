// Stand-in for Minecraft 1.7.10's InventoryBasic: a plain inventory of a fixed number of slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {

	private final String name;
	protected final ItemStack[] items;

	public InventoryBasic(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	@Override
	public int func_70302_i_() {
		return items.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return items[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack item = items[slot];
		if (item == null) {
			return null;
		}
		if (item.field_77994_a <= amount) {
			items[slot] = null;
			func_70296_d();
			return item;
		}
		ItemStack split = item.func_77979_a(amount);
		func_70296_d();
		return split;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		// This always gives null and leaves the slot filled, unlike the game, which takes the
		// stack out and returns it.
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack item) {
		items[slot] = item;
		func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return name;
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack item) {
		return true;
	}
}
