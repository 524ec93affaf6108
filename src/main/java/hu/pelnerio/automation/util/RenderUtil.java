package hu.pelnerio.automation.util;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Rendering helpers shared by the renderers and the GUI widgets.
 */
public class RenderUtil {

	public static void bindTexture(ResourceLocation texture) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
	}
	
	public static void bindBlockTexture() {
		bindTexture(TextureMap.field_110575_b);
	}
	
	/**
	 * Color is packed RGB, for example 0xFF8000 is orange.
	 */
	public static void setColor3ub(int color) {
		GL11.glColor3ub((byte) (color >> 16), (byte) (color >> 8), (byte) color);
	}
	
	/**
	 * Fills the rectangle with 16x16 copies of the icon; the last row and column are cut to fit.
	 */
	public static void drawTiledIcon(int x, int y, int wide, int tall, IIcon icon) {
		if (icon == null) {
			return;
		}
		
		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78382_b();
		
		for (int dx = 0; dx < wide; dx += 16) {
			for (int dy = 0; dy < tall; dy += 16) {
				int w = Math.min(16, wide - dx);
				int h = Math.min(16, tall - dy);
				
				double minU = icon.func_94209_e(), maxU = icon.func_94214_a(w);
				double minV = icon.func_94206_g(), maxV = icon.func_94207_b(h);
				
				tess.func_78374_a(x + dx, y + dy + h, 0, minU, maxV);
				tess.func_78374_a(x + dx + w, y + dy + h, 0, maxU, maxV);
				tess.func_78374_a(x + dx + w, y + dy, 0, maxU, minV);
				tess.func_78374_a(x + dx, y + dy, 0, minU, minV);
			}
		}
		
		tess.func_78381_a();
	}
	
	/**
	 * Draws the six faces of a block centred on the origin, with the icons it gives for meta.
	 */
	public static void renderInventoryBlock(RenderBlocks render, Block block, int meta) {
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		
		render.func_147768_a(block, 0, 0, 0, block.func_149691_a(0, meta));
		render.func_147806_b(block, 0, 0, 0, block.func_149691_a(1, meta));
		render.func_147761_c(block, 0, 0, 0, block.func_149691_a(2, meta));
		render.func_147734_d(block, 0, 0, 0, block.func_149691_a(3, meta));
		render.func_147798_e(block, 0, 0, 0, block.func_149691_a(4, meta));
		render.func_147764_f(block, 0, 0, 0, block.func_149691_a(5, meta));
		
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}
	
	/**
	 * Clears the per-face UV rotations left on a shared RenderBlocks.
	 */
	public static void resetRendererFaces(RenderBlocks render) {
		render.field_147865_v = 0;
		render.field_147867_u = 0;
		render.field_147869_t = 0;
		render.field_147871_s = 0;
		render.field_147873_r = 0;
		render.field_147875_q = 0;
	}
}
