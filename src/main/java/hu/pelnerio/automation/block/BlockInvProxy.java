/*
 * A rotatable block that owns a TileInvProxy and orients its faces from a six-way direction
 * recorded on placement. getUpAxis, getForwardAxis and getSideRotation turn the meta number into
 * axes and per-side texture rotation. getFacing maps the same number to a ForgeDirection.
 */
package hu.pelnerio.automation.block;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.tile.TileInvProxy;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockInvProxy extends BlockBaseRotated {

	public static ForgeDirection getFacing(int meta) {
		// meta must be a valid index into ForgeDirection.values(), or this throws.
		return ForgeDirection.values()[meta];
	}
	
	public BlockInvProxy() {
		super(Material.field_151594_q);
		
		this.func_149663_c("eauto.invProxy");
		this.func_149647_a(CommonProxy.creativeTab);
		this.func_149711_c(0.5f);
		
		iconNames[0] = "eauto:proxy_side";
		iconNames[1] = "eauto:proxy_side";
		iconNames[2] = "eauto:proxy_front";
		iconNames[3] = "eauto:proxy_back";
		iconNames[4] = "eauto:proxy_side";
		iconNames[5] = "eauto:proxy_side";
	}
	
	// This block has a tile entity associated
	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	// Create a tile entity
	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileInvProxy();
	}
	
	@Override
	public int getUpAxis(IBlockAccess world, int x, int y, int z, int meta) {
		// Meta 0 or 1 gives up axis 2; any other meta gives 1.
		return meta <= 1 ? 2 : 1;
	}
	
	@Override
	public int getForwardAxis(IBlockAccess world, int x, int y, int z, int meta) {
		return meta;
	}
	
	@Override
	public int getSideRotation(int side, int meta) {
		// Side 4 is rotated by 3, side 5 by 1, and all other sides by 0.
		switch (side) {
		case 4: return 3;
		case 5: return 1;
		default: return 0;
		}
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack item) {
		// The ordinal of the direction from getPlaceDirSix is written with flag 2 before the
		// parent call.
		ForgeDirection dir = getPlaceDirSix(player);
		world.func_72921_c(x, y, z, dir.ordinal(), 2);
		
		super.func_149689_a(world, x, y, z, player, item);
	}
	
	@Override
	public boolean func_149721_r() {
		return true;
	}
	
}
