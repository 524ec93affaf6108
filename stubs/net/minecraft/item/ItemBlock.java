// Stand-in for Minecraft 1.7.10's ItemBlock: the item that places its block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {

	public final Block block;

	public ItemBlock(Block block) {
		this.block = block;
	}

	@Override
	public String getUnlocalizedName() {
		return block.getUnlocalizedName();
	}

	@Override
	public CreativeTabs getCreativeTab() {
		return block.getCreativeTab();
	}

	/** Places the block at x, y, z against the given side of its neighbour, as the game does on use. */
	public boolean placeBlock(ItemStack item, EntityPlayer player, World world, int x, int y, int z, int side) {
		if (item.field_77994_a <= 0 || !block.func_149707_d(world, x, y, z, side)) {
			return false;
		}
		int meta = block.func_149660_a(world, x, y, z, side, 0.5F, 0.5F, 0.5F, item.func_77960_j());
		world.setBlock(x, y, z, block, meta);
		block.func_149689_a(world, x, y, z, player, item);
		if (!player.isCreative()) {
			item.field_77994_a--;
		}
		return true;
	}
}
