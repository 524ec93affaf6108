// Stand-in for Minecraft 1.7.10's BlockChest: a block holding a 27-slot TileEntityChest.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends Block {

	/**
	 * The game's chest constructor takes a type argument, which this one lacks.
	 */
	public BlockChest() {
		super(Material.wood);
	}

	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileEntityChest();
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
}
