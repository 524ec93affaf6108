/*
 * Draws a fabricator's top face as flat quads just above the block. The first quad uses the left
 * texture half, tinted by the craft stage. When itemExport is non-negative, a second quad draws
 * the right half in white, turned by that value. Both quads share one tessellator batch under a
 * translation that is reset afterwards, and lighting is off for the whole draw.
 */
package hu.pelnerio.automation.client.render;

import hu.pelnerio.automation.tile.TileFabricator;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderFabricator extends TileEntitySpecialRenderer {

	private static ResourceLocation texture = new ResourceLocation("eauto", "textures/tile/fabricator.png");
	
	public void func_147500_a(TileEntity entity, double x, double y, double z, float partial) {
		TileFabricator fab = (TileFabricator) entity;
		Tessellator tess = Tessellator.field_78398_a;
		
		func_147499_a(texture);
		GL11.glDisable(GL11.GL_LIGHTING);
		
		// The 0.001 lift keeps the overlay from z-fighting with the block's own top face.
		tess.func_78373_b(x, y + 1.001d, z);
		tess.func_78382_b();
		
		// Used for ST_DISABLED and any stage outside ST_WAITING to ST_EXPORT.
		int color = 0x397FFF;
		
		switch (fab.craftStage.value) {
		case TileFabricator.ST_WAITING: color = 0xFDEA64; break;
		case TileFabricator.ST_MISSING: color = 0xFF3939; break;
		case TileFabricator.ST_WORK: color = 0x39FF55; break;
		case TileFabricator.ST_EXPORT: color = 0xC039FF; break;
		}
		
		tess.func_78378_d(color);
		// The left texture half (U 0 to 0.5) covers the whole top face.
		tess.func_78374_a(0, 0, 0, 0, 0);
		tess.func_78374_a(0, 0, 1, 0, 1);
		tess.func_78374_a(1, 0, 1, 0.5d, 1);
		tess.func_78374_a(1, 0, 0, 0.5d, 0);
		
		int export = fab.itemExport.value;
		
		// A negative value skips the second quad.
		if (export >= 0) {
			tess.func_78378_d(0xFFFFFF);
			renderPlane(tess, export, 0.5d, 1d);
		}
		
		tess.func_78381_a();
		// Resets the offset so later users of the shared tessellator are not shifted by this
		// block's position.
		tess.func_78373_b(0, 0, 0);
		
		GL11.glEnable(GL11.GL_LIGHTING);
	}
	
	/**
	 * Each case maps the same four corners to the texture rectangle turned a further quarter turn.
	 * A rotation outside 0 to 3 adds no vertices.
	 */
	protected void renderPlane(Tessellator tess, int rotation, double xFrom, double xTo) {
		// V always spans the full height, and only the U range comes from the caller (0.5 to 1
		// here).
		double yFrom = 0.0d;
		double yTo = 1.0d;
		
		switch (rotation) {
		case 0:
			tess.func_78374_a(0, 0, 0, xTo, yTo);
			tess.func_78374_a(0, 0, 1,  xTo, yFrom);
			tess.func_78374_a(1, 0, 1, xFrom, yFrom);
			tess.func_78374_a(1, 0, 0, xFrom, yTo);
			break;
			
		case 1:
			tess.func_78374_a(0, 0, 0,  xTo, yFrom);
			tess.func_78374_a(0, 0, 1, xFrom, yFrom);
			tess.func_78374_a(1, 0, 1, xFrom, yTo);
			tess.func_78374_a(1, 0, 0,  xTo, yTo);
			break;
			
		case 2:
			tess.func_78374_a(0, 0, 0, xFrom, yFrom);
			tess.func_78374_a(0, 0, 1, xFrom,  yTo);
			tess.func_78374_a(1, 0, 1,  xTo,  yTo);
			tess.func_78374_a(1, 0, 0,  xTo, yFrom);
			break;
			
		case 3:
			tess.func_78374_a(0, 0, 0, xFrom,  yTo);
			tess.func_78374_a(0, 0, 1,  xTo,  yTo);
			tess.func_78374_a(1, 0, 1,  xTo, yFrom);
			tess.func_78374_a(1, 0, 0, xFrom, yFrom);
			break;
		}
	}

}
