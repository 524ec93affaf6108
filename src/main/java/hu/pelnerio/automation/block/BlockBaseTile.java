/*
 * Base block that forwards each neighbour change at its position to the tile entity there, if
 * BlockUtil finds a TileBase at that spot.
 */
package hu.pelnerio.automation.block;

import hu.pelnerio.automation.tile.TileBase;
import hu.pelnerio.automation.util.BlockUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public abstract class BlockBaseTile extends Block {
	protected BlockBaseTile(Material material) {
		super(material);
	}
	
	//Neighbor updates
	@Override
	public void func_149695_a(World world, int x, int y, int z,	Block changed) {
		TileBase tile = BlockUtil.getTileEntity(world, x, y, z, TileBase.class);
		
		if(tile != null) {
			tile.onNeighborUpdate();
		}
	}

	
}
