// Stand-in for Minecraft 1.7.10's Item (with Forge's container-item hooks).
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {

	/** Registry name, set by GameRegistry. */
	public String name;
	protected String unlocalizedName;
	protected int maxStackSize = 64;
	protected int maxDamage;
	protected Item containerItem;

	public static Item func_150898_a(Block block) {
		return GameRegistry.itemFor(block);
	}

	public Item func_77625_d(int size) {
		maxStackSize = size;
		return this;
	}

	public Item setUnlocalizedName(String name) {
		unlocalizedName = "item." + name;
		return this;
	}

	public Item setContainerItem(Item container) {
		containerItem = container;
		return this;
	}

	public CreativeTabs getCreativeTab() {
		return null;
	}

	public String getUnlocalizedName() {
		// Without a set name this falls back to the registry name, where the game would give
		// item.null.
		return unlocalizedName != null ? unlocalizedName : "item." + name;
	}

	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
		return item;
	}

	@SuppressWarnings("rawtypes")
	public void func_77624_a(ItemStack item, EntityPlayer player, List lines, boolean extra) {
	}

	public boolean hasContainerItem(ItemStack item) {
		return containerItem != null;
	}

	public ItemStack getContainerItem(ItemStack item) {
		return hasContainerItem(item) ? new ItemStack(containerItem) : null;
	}

	@Override
	public String toString() {
		return name;
	}
}
