// Stand-in for Minecraft 1.7.10's Items: the vanilla items the mod and its jobs use.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class Items {

	public static final Item field_151042_j = register("iron_ingot", new Item());
	public static final Item field_151133_ar = register("bucket", new Item().func_77625_d(16));
	public static final Item water_bucket = register("water_bucket", new Item().setContainerItem(field_151133_ar).func_77625_d(1));
	public static final Item lava_bucket = register("lava_bucket", new Item().setContainerItem(field_151133_ar).func_77625_d(1));
	public static final Item field_151100_aR = register("dye", new Item());
	public static final Item field_151166_bC = register("emerald", new Item());
	/**
	 * Plain items here, unlike the game's redstone, comparator and repeater, which place their
	 * blocks on use.
	 */
	public static final Item field_151137_ax = register("redstone", new Item());
	public static final Item field_151132_bS = register("comparator", new Item());
	public static final Item field_151107_aW = register("repeater", new Item());

	private static Item register(String name, Item item) {
		item.setUnlocalizedName(name);
		GameRegistry.registerItem(item, name);
		return item;
	}
}
