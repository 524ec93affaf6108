// Stand-in for Minecraft 1.7.10's TileEntityChest: a 27-slot inventory.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityChest extends TileEntity implements IInventory {

	private final ItemStack[] items = new ItemStack[27];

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
		ItemStack item = items[slot];
		items[slot] = null;
		return item;
	}

	@Override
	public void func_70299_a(int slot, ItemStack item) {
		items[slot] = item;
		if (item != null && item.field_77994_a > func_70297_j_()) {
			item.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return "container.chest";
	}

	@Override
	public boolean func_145818_k_() {
		// Always false here, while the game reports whether a custom name is set.
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Always true here, while the game checks that the tile is still in place and the player
		// is within 8 blocks.
		return true;
	}

	/**
	 * Empty here, while the game counts the chest's users and opens its lid.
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

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		NBTTagList list = data.func_150295_c("Items", 10);
		for (int index = 0; index < list.func_74745_c(); index++) {
			NBTTagCompound entry = list.func_150305_b(index);
			int slot = entry.func_74771_c("Slot") & 255;
			if (slot < items.length) {
				items[slot] = ItemStack.func_77949_a(entry);
			}
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		NBTTagList list = new NBTTagList();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				NBTTagCompound entry = new NBTTagCompound();
				entry.func_74774_a("Slot", (byte) slot);
				list.func_74742_a(items[slot].func_77955_b(entry));
			}
		}
		data.func_74782_a("Items", list);
	}
}
