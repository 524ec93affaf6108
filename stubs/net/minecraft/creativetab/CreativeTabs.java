// Stand-in for Minecraft 1.7.10's CreativeTabs: a tab lists the registered items placed on it.
package net.minecraft.creativetab;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

	public static final List<CreativeTabs> all = new ArrayList<CreativeTabs>();

	public final String label;

	public CreativeTabs(String label) {
		this.label = label;
		all.add(this);
	}

	public abstract Item func_78016_d();

	public String getTranslatedLabel() {
		return "itemGroup." + label;
	}

	public List<ItemStack> items() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (Item item : GameRegistry.items()) {
			if (item.getCreativeTab() == this) {
				// One stack per item, where Minecraft asks each item for its sub-items, which can
				// add several.
				list.add(new ItemStack(item));
			}
		}
		return list;
	}
}
