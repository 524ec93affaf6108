/*
 * Draws a button that is always 20 pixels tall from three textured quads: a 10-pixel left cap, a
 * stretched middle and a 10-pixel right cap. The texture row is chosen by the disabled and hovered
 * state, and any text is centered over the button.
 */
package hu.pelnerio.automation.client.gui.widget;

import net.minecraft.client.renderer.Tessellator;

public class WidgetButton extends WidgetBase {
	
	/**
	 * P is the 10-pixel cap width and P2 is the 20-pixel cell height, both in texture units.
	 */
	private static final double P = 10 / 256.0;
	private static final double P2 = 20 / 256.0;
	
	public boolean isDisabled;
	public String text;
	
	public WidgetButton(int x, int y, int wide, String text) {
		super(x, y, wide, 20);
		
		this.text = text;
		this.isDisabled = false;
	}
	
	protected int getState() {
		// Disabled wins over hovered. Each state picks one 20-pixel texture row, so state 2 starts
		// at v = 40/256.
		return isDisabled ? 0 : (isHovered ? 2 : 1);
	}
	
	protected int getTextColor() {
		return isDisabled ? 10526880 : (isHovered ? 0xFFFFA0 : 14737632);
	}
	
	@Override
	public void render() {
		drawButton(xPos, yPos, wide, getState());
		
		if(text != null) {
			// The text is centered horizontally and drawn 6 pixels below the top edge.
			drawCenteredString(text, xPos + (wide / 2), yPos + 6, getTextColor());
		}
	}
	
	public static void drawButton(int x, int y, int wide, int state) {
		bindTexture(widgetTex);
		double zLevel = 0.0;
		
		double vBase = P2 * state;

		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78382_b();
		
		//Actual middle
		{
			// The middle reads texture columns from u = 20 onward, for wide - 20 pixels. For a
			// 60-wide button, uMax is 60/256.
			double uMax = P2 + (wide - 20) / 256.0;
			
			tess.func_78374_a(x+10, 		y+20, 	zLevel, P2, 		vBase+P2);
			tess.func_78374_a((x+wide-10), 	y+20, 	zLevel, uMax, 		vBase+P2);
			tess.func_78374_a((x+wide-10), 	(y), 	zLevel, uMax, 		vBase);
			tess.func_78374_a((x+10),		(y), 	zLevel, P2, 		vBase);
		}
		
		
		//Left
		tess.func_78374_a(x, 		y+20, 	zLevel, 0, 		vBase+P2);
		// The left cap uses texture columns 0 to 10.
		tess.func_78374_a(x+10, 	y+20, 	zLevel, P, 		vBase+P2);
		tess.func_78374_a(x+10, 	y, 		zLevel, P, 		vBase);
		tess.func_78374_a(x, 		y, 		zLevel, 0, 		vBase);
		
		//Right
		x += wide-10;
		tess.func_78374_a(x, 		y+20, 	zLevel, P, 		vBase+P2);
		// The right cap uses columns 10 to 20, placed at the last 10 pixels because x was shifted
		// by wide - 10.
		tess.func_78374_a(x+10, 	y+20, 	zLevel, P2, 	vBase+P2);
		tess.func_78374_a(x+10, 	y, 		zLevel, P2, 	vBase);
		tess.func_78374_a(x, 		y, 		zLevel, P, 		vBase);
		
		tess.func_78381_a();
	}
}
