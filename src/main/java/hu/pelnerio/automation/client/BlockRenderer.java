/*
 * Draws BlockBaseRotated blocks in the world and in inventories. It turns each side's rotateUV
 * result into a RenderBlocks face rotation, draws, then calls RenderUtil.resetRendererFaces. World
 * drawing wraps this in the block's preRender and postRender. It also holds static config icons
 * loaded by registerIcons.
 */
package hu.pelnerio.automation.client;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import hu.pelnerio.automation.block.BlockBaseRotated;
import hu.pelnerio.automation.util.RenderUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class BlockRenderer implements ISimpleBlockRenderingHandler {

	/**
	 * Maps rotateUV results 0 to 7 to face rotations, repeating every four: 2 gives 3 and 6 gives
	 * 3; a result of 8 or more would throw.
	 */
	private static final byte[] rMap = new byte[] {0, 1, 3, 2, 0, 1, 3, 2};
	
	public static IIcon[] configIcons = new IIcon[6];
	public static IIcon configNone = null;
	
	private int renderID;
	
	public BlockRenderer(int id) {
		renderID = id;
	}
	
	public int getRenderId() {
		return renderID;
	}

	/**
	 * Loads configNone, and configIcons[0] to [5] from textures named by their index, such as
	 * eauto:config/3.
	 */
	public void registerIcons(IIconRegister map) {
		configNone = map.func_94245_a("eauto:config/config_none");
		
		for (int index = 0; index < 6; index++) {
			configIcons[index] = map.func_94245_a("eauto:config/" + index);
		}
	}
	
	@Override
	public void renderInventoryBlock(Block block, int meta, int modelId, RenderBlocks render) {
		// The cast fails for any block that is not a BlockBaseRotated.
		BlockBaseRotated type = (BlockBaseRotated) block;
				
		render.field_147865_v = rMap[type.rotateUV(0, meta)];
		render.field_147867_u = rMap[type.rotateUV(1, meta)];
		
		render.field_147869_t = rMap[type.rotateUV(4, meta)];
		render.field_147871_s = rMap[type.rotateUV(5, meta)];
		render.field_147873_r = rMap[type.rotateUV(3, meta)];
		render.field_147875_q = rMap[type.rotateUV(2, meta)];
		
		RenderUtil.renderInventoryBlock(render, block, meta);
		RenderUtil.resetRendererFaces(render);
	}
	
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks render) {
		BlockBaseRotated type = (BlockBaseRotated) block;
		int meta = world.func_72805_g(x, y, z);

		// preRender gets the meta before any face rotation is set, and postRender runs after
		// drawing but before the faces are reset.
		type.preRender(world, x, y, z, meta);
		
		render.field_147865_v = rMap[type.rotateUV(0, meta)];
		render.field_147867_u = rMap[type.rotateUV(1, meta)];
		
		render.field_147869_t = rMap[type.rotateUV(4, meta)];
		render.field_147871_s = rMap[type.rotateUV(5, meta)];
		render.field_147873_r = rMap[type.rotateUV(3, meta)];
		render.field_147875_q = rMap[type.rotateUV(2, meta)];
		
		boolean drawn = render.func_147784_q(block, x, y, z);
		
		type.postRender();
		RenderUtil.resetRendererFaces(render);
		
		return drawn;
	}
	
	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

}
