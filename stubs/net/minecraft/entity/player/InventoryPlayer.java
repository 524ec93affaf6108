// Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 slots (0-8 the hotbar), the held slot and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {

	public final ItemStack[] mainInventory = new ItemStack[36];
	public int currentItem;
	/** The stack held on the mouse cursor while a container is open. */
	public ItemStack cursor;

	public ItemStack getHeld() {
		return mainInventory[currentItem];
	}

	public void setHeld(ItemStack item) {
		mainInventory[currentItem] = item;
	}

	@Override
	public int func_70302_i_() {
		return mainInventory.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return mainInventory[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack item = mainInventory[slot];
		if (item == null) {
			return null;
		}
		if (item.field_77994_a <= amount) {
			mainInventory[slot] = null;
			return item;
		}
		return item.func_77979_a(amount);
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack item) {
		mainInventory[slot] = item;
	}

	@Override
	public String func_145825_b() {
		return "container.inventory";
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
