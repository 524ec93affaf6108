// Stand-in for Minecraft 1.7.10's Blocks: the vanilla blocks the mod and its jobs use.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;

public class Blocks {

	public static final Block air = register("air", new Block(Material.air) {
		@Override
		public boolean func_149662_c() {
			return false;
		}
	});
	public static final Block stone = register("stone", new Block(Material.rock) {});
	public static final Block field_150486_ae = register("chest", new BlockChest());
	public static final Block field_150447_bR = register("trapped_chest", new BlockChest());
	public static final Block field_150462_ai = register("crafting_table", new Block(Material.wood) {});
	/**
	 * Hopper and piston are plain rock blocks in this stub, where the game makes them of iron and
	 * piston material with their own behaviour.
	 */
	public static final Block field_150438_bZ = register("hopper", new Block(Material.rock) {});
	public static final Block field_150331_J = register("piston", new Block(Material.rock) {});
	public static final Block field_150343_Z = register("obsidian", new Block(Material.rock) {});
	public static final Block redstone_block = register("redstone_block", new Block(Material.rock) {
		@Override
		public boolean isPowerSource() {
			return true;
		}
	});

	private static Block register(String name, Block block) {
		block.func_149663_c(name);
		return GameRegistry.registerBlock(block, name);
	}
}
