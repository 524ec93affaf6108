/*
 * Static helpers that fetch a tile entity at a block position or one step away, list the four
 * horizontal neighbour tiles in H_LOOKUP order, and turn a tile into an inventory. getInventory
 * sends chests through wrapChest so that a double chest reads as one combined inventory, and
 * returns any other IInventory tile as it is.
 */
package hu.pelnerio.automation.util;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockUtil {

	//Horizontal directions, in the same order as getNeighborTiles returns them
	public static final ForgeDirection[] H_LOOKUP = new ForgeDirection[] {
		ForgeDirection.SOUTH, ForgeDirection.WEST, ForgeDirection.NORTH, ForgeDirection.EAST
	};
	//Index of the opposite direction in H_LOOKUP
	public static final int[] H_OPPOSITE = new int[] { 2, 3, 0, 1 };

	/**
	 * Returns null both for an empty position and for a tile that is not an instance of clazz, so
	 * callers cannot tell these apart; clazz may also be an interface.
	 */
	public static <T> T getTileEntity(IBlockAccess world, int x, int y, int z, Class<T> clazz) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile != null && clazz.isAssignableFrom(tile.getClass())) {
			return clazz.cast(tile);
		}else {
			return null;
		}
	}

	/**
	 * Looks one block along dir, e.g. EAST from (5,64,5) checks (6,64,5); a null or UNKNOWN
	 * direction yields null instead of checking the block itself.
	 */
	public static <T> T getTileEntity(IBlockAccess world, int x, int y, int z, ForgeDirection dir, Class<T> clazz) {
		if (dir == null || dir == ForgeDirection.UNKNOWN) {
			return null;
		}
		
		x += dir.offsetX;
		y += dir.offsetY;
		z += dir.offsetZ;
		
		return getTileEntity(world, x, y, z, clazz);
	}

	/**
	 * Entries may be null; entry i lies toward H_LOOKUP[i], and H_OPPOSITE[i] indexes the entry on
	 * the far side.
	 */
	public static TileEntity[] getNeighborTiles(IBlockAccess world, int x, int y, int z) {
		return new TileEntity[] {
			world.func_147438_o(x, y, z + 1),
			world.func_147438_o(x - 1, y, z),
			world.func_147438_o(x, y, z - 1),
			world.func_147438_o(x + 1, y, z),
		};
	}
	
	//Inventory related-------------------------------------------------------------------------------------------------
	
	public static IInventory getInventory(TileEntity tile) {
		// Tested before IInventory because a chest is itself an inventory and would otherwise be
		// returned as only one half.
		if (tile instanceof TileEntityChest) {
			return wrapChest((TileEntityChest) tile);
		
		}else if (tile instanceof IInventory) {
			return (IInventory) tile;
			
		}else {
			return null;
		}
	}
	
	/**
	 * Checks -x, +x, -z and +z in turn and stops at the first match; the half with the smaller
	 * coordinate is always the first argument, so slot numbering is the same whichever half is
	 * passed in.
	 */
	private static IInventory wrapChest(TileEntityChest chest) {
		World world = chest.func_145831_w();
		
		int x = chest.field_145851_c;
		int y = chest.field_145848_d;
		int z = chest.field_145849_e;
		// A chest joins only a chest of its own block, so a trapped chest joins a trapped one.
		Block type = world.func_147439_a(x, y, z);
		
		if (world.func_147439_a(x - 1, y, z) == type) {
			return new InventoryLargeChest("container.chestDouble",
					(IInventory) world.func_147438_o(x - 1, y, z), chest);
		}else if (world.func_147439_a(x + 1, y, z) == type) {
			return new InventoryLargeChest("container.chestDouble",
					chest, (IInventory) world.func_147438_o(x + 1, y, z));
		}else if (world.func_147439_a(x, y, z - 1) == type) {
			return new InventoryLargeChest("container.chestDouble",
					(IInventory) world.func_147438_o(x, y, z - 1), chest);
		}else if (world.func_147439_a(x, y, z + 1) == type) {
			return new InventoryLargeChest("container.chestDouble",
					chest, (IInventory) world.func_147438_o(x, y, z + 1));
		}else {
			return chest;
		}
	}
}
