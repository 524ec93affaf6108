// Stand-in for Minecraft 1.7.10's Slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Minecraft's Slot also has members this stub leaves out, such as the callback run when a stack is
 * taken.
 */
public class Slot {

	public final IInventory field_75224_c;
	private final int index;
	public int slotNumber;
	public int field_75223_e, field_75221_f;

	public Slot(IInventory inventory, int index, int x, int y) {
		this.field_75224_c = inventory;
		this.index = index;
		this.field_75223_e = x;
		this.field_75221_f = y;
	}

	public int getSlotIndex() {
		return index;
	}

	public ItemStack func_75211_c() {
		return field_75224_c.func_70301_a(index);
	}

	public boolean func_75216_d() {
		return func_75211_c() != null;
	}

	public void func_75215_d(ItemStack item) {
		field_75224_c.func_70299_a(index, item);
		func_75218_e();
	}

	public void func_75218_e() {
		field_75224_c.func_70296_d();
	}

	public int getSlotStackLimit() {
		return field_75224_c.func_70297_j_();
	}

	public ItemStack func_75209_a(int amount) {
		return field_75224_c.func_70298_a(index, amount);
	}

	public boolean func_75214_a(ItemStack item) {
		return true;
	}

	public boolean func_82869_a(EntityPlayer player) {
		return true;
	}
}
