// Stand-in for Minecraft 1.7.10's InventoryLargeChest: two chests seen as one 54-slot inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryLargeChest implements IInventory {

	private final String name;
	private final IInventory first, second;

	public InventoryLargeChest(String name, IInventory first, IInventory second) {
		this.name = name;
		this.first = first;
		this.second = second;
	}

	private IInventory part(int slot) {
		return slot < first.func_70302_i_() ? first : second;
	}

	private int local(int slot) {
		return slot < first.func_70302_i_() ? slot : slot - first.func_70302_i_();
	}

	@Override
	public int func_70302_i_() {
		return first.func_70302_i_() + second.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return part(slot).func_70301_a(local(slot));
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		return part(slot).func_70298_a(local(slot), amount);
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		return part(slot).func_70304_b(local(slot));
	}

	@Override
	public void func_70299_a(int slot, ItemStack item) {
		part(slot).func_70299_a(local(slot), item);
	}

	@Override
	public String func_145825_b() {
		return name;
	}

	@Override
	public boolean func_145818_k_() {
		// This is always false here and the name stays the given one, where the game uses either
		// chest's custom name.
		return false;
	}

	@Override
	public int func_70297_j_() {
		return first.func_70297_j_();
	}

	@Override
	public void func_70296_d() {
		first.func_70296_d();
		second.func_70296_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return first.func_70300_a(player) && second.func_70300_a(player);
	}

	/**
	 * This does nothing here, where the game passes it on to both chests.
	 */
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
