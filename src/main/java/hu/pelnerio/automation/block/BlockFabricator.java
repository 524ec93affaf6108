/*
 * A block that owns a TileFabricator and draws separate top and bottom textures. On activation it
 * opens GUI getGuiID(), or steps the tile's itemExport setting when player.func_70093_af() is
 * true. Before func_149749_a hands on to the parent, it empties the tile's inventory into the
 * world as item entities. Subclasses change the tile, GUI id and top texture by overriding
 * createTileEntity, getGuiID and func_149651_a.
 */
package hu.pelnerio.automation.block;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.EAuto;
import hu.pelnerio.automation.tile.TileFabricator;
import hu.pelnerio.automation.util.BlockUtil;
import hu.pelnerio.automation.util.InvHelper;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFabricator extends BlockBaseTile {

	/**
	 * Shared by every instance; it drives only the drop sizes, positions and velocities.
	 */
	private static Random random = new Random();
	protected IIcon iconTop;
	protected IIcon iconBottom;
	
	public BlockFabricator() {
		super(Material.field_151594_q);
		this.func_149663_c("eauto.fabricator");
		this.func_149658_d("eauto:fab_side");
		this.func_149647_a(CommonProxy.creativeTab);
		this.func_149711_c(0.5f);
	}
	
	// This block has a tile entity associated
	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	// Create a tile entity
	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileFabricator();
	}
	
	// The gui id to be started when the player rightclicks the block
	protected int getGuiID() { return 0; }
	
	/**
	 * Calls the parent first, then loads the top and bottom icons that func_149691_a returns for
	 * sides 1 and 0.
	 */
	@Override
	public void func_149651_a(IIconRegister register) {
		super.func_149651_a(register);
		
		iconTop    = register.func_94245_a("eauto:fab_top");
		iconBottom = register.func_94245_a("eauto:fab_bottom");
	}
	
	@Override
	public IIcon func_149691_a(int side, int meta) {
		if (side == 1) {
			return iconTop;
		} else if (side == 0) {
			return iconBottom;
		} else {
			return super.func_149691_a(side, meta);
		}
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// If there is a tile entity
		TileFabricator tile = BlockUtil.getTileEntity(world, x, y, z, TileFabricator.class);
		if (tile != null) {
			
			// Scatter inventory contents
			IInventory inv = tile.getInventory();
			int size = inv.func_70302_i_();
			for (int index = 0; index < size; index++) {
				ItemStack item = inv.func_70301_a(index);
				if (item == null) continue;

				// Splits each stack into chunks of 10 to 30 items: a stack of 64 with rolls of 25
				// and 30 drops 25, then 30, then min(roll, 9) = 9. The slot's stack size is
				// lowered in place, so the loop ends when it reaches zero.
				while (item.field_77994_a > 0) {
					int amount = Math.min(random.nextInt(21) + 10, item.field_77994_a);
					// Each coordinate lands between 0.1 and 0.9 inside the block.
					float itemX = random.nextFloat() * 0.8f + 0.1f + x;
					float itemY = random.nextFloat() * 0.8f + 0.1f + y;
					float itemZ = random.nextFloat() * 0.8f + 0.1f + z;

					double vel = 0.05D;

					// Spawn the item entity
					EntityItem dropped = new EntityItem(world, itemX, itemY, itemZ, InvHelper.clone(item, amount));
					dropped.field_70159_w = random.nextGaussian() * vel;
					// Small random spread on every axis, plus a fixed 0.2 upward push.
					dropped.field_70181_x = random.nextGaussian() * vel + 0.2D;
					dropped.field_70179_y = random.nextGaussian() * vel;
					world.func_72838_d(dropped);

					item.field_77994_a -= amount;
				}
            }
		}
		
		super.func_149749_a(world, x, y, z, block, meta);
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		return true;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float lX, float lY, float lZ) {
		// When world.field_72995_K is set, nothing happens here, but the call still reports true.
		if (world.field_72995_K) return true;
		
		if (player.func_70093_af()) {
			
			TileFabricator fab = BlockUtil.getTileEntity(world, x, y, z, TileFabricator.class);
			
			// Cycles through -1, 0, 1, 2, 3 and wraps from 3 back to -1.
			int export = fab.itemExport.value + 1;
			if (export >= 4) {
				export = -1;
			}
			fab.itemExport.set(export);
			
		} else {
			player.openGui(EAuto.instance, getGuiID(), world, x, y, z);
		}
		return true;
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
}
