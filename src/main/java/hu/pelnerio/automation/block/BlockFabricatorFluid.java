/*
 * A fabricator variant that swaps in a TileFabricatorFluid, its own name, side and top textures,
 * and GUI id 1. It keeps the parent's bottom icon, inventory drop and activation handling.
 */
package hu.pelnerio.automation.block;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.tile.TileFabricatorFluid;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockFabricatorFluid extends BlockFabricator {

	public BlockFabricatorFluid() {
		super();
		
		this.func_149663_c("eauto.fabricatorFluid");
		this.func_149658_d("eauto:fab_fluid_side");
		this.func_149647_a(CommonProxy.creativeTab);
	}
	
	@Override
	public void func_149651_a(IIconRegister register) {
		super.func_149651_a(register);
		
		// Replaces only the top icon set by the parent call.
		iconTop = register.func_94245_a("eauto:fab_fluid_top");
	}
	
	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileFabricatorFluid();
	}
	
	@Override
	protected int getGuiID() { return 1; }
}
