/*
 * Draws a counter block and its item form, and both paths end in renderModel. renderModel binds
 * the numbers texture, rotates, draws the model, then writes the value as five glyph quads in one
 * tessellator batch. Values with more than five digits are shortened to four leading digits with a
 * decimal point and a suffix glyph. The model and texture are static, so every counter shares them
 * and only rotation and value vary.
 */
package hu.pelnerio.automation.client.render;

import hu.pelnerio.automation.client.model.ModelCounter;
import hu.pelnerio.automation.tile.TileCounter;
import hu.pelnerio.automation.util.RenderUtil;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderCounter extends TileEntitySpecialRenderer implements IItemRenderer {

	private static ResourceLocation numbers = new ResourceLocation("eauto", "textures/tile/counter.png");
	
	private static ModelCounter model = new ModelCounter();
	
	/**
	 * Glyph cells in the texture are 3/32 wide and 11/64 tall. Glyph n sits in column n % 10 and
	 * row n / 10.
	 */
	private static double GLYPH_W = 3d/32;
	private static double GLYPH_T = 11d/64;
	
	/**
	 * Each glyph quad is 1/8 wide and 1/4 tall in model space, so the five cells span 5/8.
	 */
	private static double NUM_W = 1d/8;
	private static double NUM_T = 1d/4;
	
	private static ResourceLocation pipe = new ResourceLocation("eauto", "textures/tile/pipe_generic.png");
	
	@Override
	public void func_147500_a(TileEntity entity, double x, double y, double z, float partial) {
		TileCounter tile = (TileCounter) entity;
		
		int rot = 0;
		
		//Determine rotation
		switch (tile.func_145832_p()) {
			// Metadata 2 and any unexpected value get no rotation, while 3, 4 and 5 map to 2, 1
			// and 3 quarter turns.
			default:
			case 2: rot = 0; break;
			
			case 3: rot = 2; break;
			case 4: rot = 1; break;
			case 5: rot = 3; break;
		}
		
		//Render model
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Moves the origin to the block's centre so the rotation in renderModel pivots there.
		GL11.glTranslated(0.5d, 0.5d, 0.5d);
		
		renderModel(rot, tile.number.value);
		
		GL11.glPopMatrix();
	}

	/**
	 * Changes the current matrix without pushing or popping it. A caller that needs the matrix
	 * restored must wrap the call, as func_147500_a does.
	 */
	public static void renderModel(int rotation, long number) {
		RenderUtil.bindTexture(numbers);
		
		//Rotate
		GL11.glRotated(rotation * 90, 0, 1, 0);
		
		//Render model
		model.render();
		
		//Render text
		GL11.glTranslated(-0.325d, -0.125d, 11d/32);
		
		renderNumber(number);
	}
	
	/**
	 * Counts base-10 digits. Zero and negative values give 1 because the loop stops once the
	 * quotient is not positive.
	 */
	private static int getDigits(long number) {
		int digits = 1;
		
		while ((number /= 10) > 0) digits++;
		
		return digits;
	}
	
	private static void renderNumber(long number) {
		Tessellator tess = Tessellator.field_78398_a;
		
		tess.func_78382_b();
		
		// Holds the power of ten of the leading digit, one less than the digit count.
		int digits = getDigits(number) - 1;
		int decimal = 0;
		int suffix = 0;
		
		// Example: 1234567 has power 6, so suffix becomes 19 + 2 = 21 and decimal becomes 4. Three
		// divisions leave 1234.
		if (digits > 4) {
			//Approximate value
			suffix = 19 + digits / 3;
			decimal = 4 - (digits % 3);
			
			//Cut off extra number
			for (int i = digits - 3; i > 0; i--) number /= 10;
		}
		
		double xPos = 0;
		// There are always five cells. With a suffix, it fills cell 0 and four digits follow,
		// least significant first. Once number reaches 0, the remaining cells get glyph 16, except
		// cell 0, so a value of zero still shows glyph 0.
		for (int i = 0; i < 5; i++) {
			if (suffix != 0) {
				//Render suffix
				renderGlyph(tess, xPos, 0, suffix);
				
				suffix = 0;
				
			} else {
				if (number == 0 && i != 0) {
					renderGlyph(tess, xPos, 0, 16);
				} else {
					long glyph = number % 10;
					renderGlyph(tess, xPos, 0, glyph);
					
					// Without a suffix, decimal starts at 0 and only goes negative, so no point is
					// drawn. In the 1234 example it reaches 0 on the fourth digit, the 1.
					if (--decimal == 0) {
						//Render decimal point
						renderGlyph(tess, xPos, -0.01d, 18);
					}
					
					number /= 10;
				}
			}
			
			xPos += NUM_W;
		}
		
        tess.func_78381_a();
	}
	
	private static void renderGlyph(Tessellator tess, double xPos, double zOff, long glyph) {
		// Example: glyph 21 is column 1, row 2, so U starts at 3/32 and V at 22/64.
		double xFrom = (glyph % 10) * GLYPH_W;
		double yFrom = (glyph / 10) * GLYPH_T;
		
		// U falls as x rises, so each glyph's texture runs opposite to the quad's x direction.
		tess.func_78374_a(xPos, 0	, zOff, xFrom + GLYPH_W, yFrom + GLYPH_T);
		tess.func_78374_a(xPos, NUM_T, zOff, xFrom + GLYPH_W, yFrom);
		tess.func_78374_a(xPos + NUM_W, NUM_T, zOff, xFrom, yFrom);
		tess.func_78374_a(xPos + NUM_W, 0, zOff, xFrom, yFrom + GLYPH_T);
	}
	
	
	//Custom rendering for inventory, dropped and first person items
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		// Other render types are left to default item rendering.
		switch (type) {
			case INVENTORY:
			case ENTITY:
			case EQUIPPED_FIRST_PERSON:
				return true;
				
			default:
				return false;
		}
	}
	
	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		switch (helper) {
			case EQUIPPED_BLOCK:
			case INVENTORY_BLOCK:
			case ENTITY_ROTATION:
				return true;
				
			default:
				return false;
		}
	}
	
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// An item without NBT shows 0.
		long number = 0;
		
		//Extract data from item
		if (item.func_77942_o())
			number = item.func_77978_p().func_74763_f("Number");
		
		//Adjust camera based on case
		switch (type) {
			case INVENTORY:
				GL11.glTranslated(0.8f, 0, 0);
				GL11.glScalef(2f, 2f, 2f);
				GL11.glRotatef(-90, 0, 1, 0);

				//Disable (and re-enable) depth testing
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				renderModel(0, number);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
				// Returns here so the shared call below does not draw the model a second time.
				return;
				
			case ENTITY:
				GL11.glTranslated(-0.2f, 0, -0.6f);
				GL11.glScalef(2f, 2f, 2f);
				break;
				
			case EQUIPPED_FIRST_PERSON:
				GL11.glTranslatef(-0.6f, 1.3f, 0.6f);
				GL11.glRotatef(100f, 0f, 1f, 0f);
				break;
		}
		
		// ENTITY and first-person cases only adjust the transform above. Every case except
		// INVENTORY draws through this call.
		renderModel(0, number);
	}
	
}
