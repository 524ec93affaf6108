// Stand-in for Minecraft 1.7.10's ItemStack.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

	public int field_77994_a;
	private Item item;
	private int damage;
	public NBTTagCompound tag;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int size) {
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int meta) {
		this(Item.func_150898_a(block), size, meta);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int meta) {
		// This rejects a null item, where the game's constructor accepts it and stores null.
		if (item == null) {
			throw new IllegalArgumentException("ItemStack without an item");
		}
		this.item = item;
		this.field_77994_a = size;
		this.damage = meta;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77960_j() {
		return damage;
	}

	public int func_77976_d() {
		return item.maxStackSize;
	}

	/**
	 * This ignores an Unbreakable flag in the tag, which the game checks.
	 */
	public boolean func_77984_f() {
		return item.maxDamage > 0;
	}

	public int func_77958_k() {
		return item.maxDamage;
	}

	public boolean func_77942_o() {
		return tag != null;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(NBTTagCompound data) {
		tag = data;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if (tag != null) {
			copy.tag = (NBTTagCompound) tag.copy();
		}
		return copy;
	}

	public ItemStack func_77979_a(int amount) {
		ItemStack split = func_77946_l();
		split.field_77994_a = amount;
		field_77994_a -= amount;
		return split;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound data) {
		data.func_74777_a("id", (short) GameRegistry.itemId(item));
		data.func_74774_a("Count", (byte) field_77994_a);
		data.func_74777_a("Damage", (short) damage);
		if (tag != null) {
			data.func_74782_a("tag", tag);
		}
		return data;
	}

	public static ItemStack func_77949_a(NBTTagCompound data) {
		Item item = GameRegistry.itemById(data.func_74765_d("id"));
		if (item == null) {
			return null;
		}
		ItemStack stack = new ItemStack(item, data.func_74771_c("Count"), data.func_74765_d("Damage"));
		// A tag entry of another type gives an empty compound here, where the game keeps the tag
		// null unless the entry is a compound.
		stack.tag = data.hasKey("tag") ? data.func_74775_l("tag") : null;
		return stack;
	}

	public static boolean func_77970_a(ItemStack first, ItemStack second) {
		if (first == null || second == null) {
			return first == second;
		}
		NBTTagCompound a = first.tag, b = second.tag;
		return a == null ? b == null : a.equals(b);
	}

	/** Same item, damage and tag. */
	public boolean isSameType(ItemStack other) {
		return other != null && other.item == item && other.damage == damage && func_77970_a(this, other);
	}

	@Override
	public String toString() {
		return field_77994_a + "x" + item + (damage != 0 ? "@" + damage : "") + (tag != null ? tag : "");
	}
}
