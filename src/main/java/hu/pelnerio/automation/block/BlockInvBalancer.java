/*
 * A proxy-style block that creates a TileInvBalancer and uses the front texture on sides 2 and 3
 * and the balancer texture elsewhere. On activation it opens GUI id 2 unless world.field_72995_K
 * is set.
 */
package hu.pelnerio.automation.block;

import hu.pelnerio.automation.EAuto;
import hu.pelnerio.automation.tile.TileInvBalancer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockInvBalancer extends BlockInvProxy {

	public BlockInvBalancer() {
		super();
		 
		func_149663_c("eauto.invBalancer");
		
		iconNames[0] = "eauto:balancer_side";
		iconNames[1] = "eauto:balancer_side";
		iconNames[2] = "eauto:proxy_front";
		iconNames[3] = "eauto:proxy_front";
		iconNames[4] = "eauto:balancer_side";
		iconNames[5] = "eauto:balancer_side";
	}
	
	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileInvBalancer();
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float lX, float lY, float lZ) {
		if (world.field_72995_K) return true;
		// The id is fixed here rather than taken from a getGuiID method.
		player.openGui(EAuto.instance, 2, world, x, y, z);
		return true;
	}

}
