/*
 * Draws an 18x18 icon and, if set, an overlay icon, both taken from a grid of 18-pixel cells on
 * the widget texture with 8 cells per line. A tooltip string, when present, is passed through
 * StatCollector before it is added.
 */
package hu.pelnerio.automation.client.gui.widget;

import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.StatCollector;

public class WidgetIcon extends WidgetBase {

	private static final double P = 18 / 256.0;
	
	/**
	 * Under the 8-per-line indexing in renderIcon, 8 and 16 are the first cells of the second and
	 * third grid lines.
	 */
	public static final int ICON_ENABLED 	= 8;
	public static final int ICON_ACTIVE 	= 16;
	
	public int icon, overlay;
	
	public String tooltip;
	
	public WidgetIcon(int x, int y, int icon) {
		// An overlay of -1 draws nothing, because renderIcon skips negative indices.
		this(x, y, icon, -1, null);
	}
	
	public WidgetIcon(int x, int y, int icon, int overlay, String tooltip) {
		super(x, y, 18, 18);
	
		this.icon = icon;
		this.overlay = overlay;
		
		this.tooltip = tooltip;
	}
	
	@Override
	public void addTooltip(List<String> lines) {
		if(tooltip != null) {
			lines.add(StatCollector.func_74838_a(tooltip));
		}
	}
	
	@Override
	public void render() {
		renderIcon(icon);
		// The overlay is drawn after the icon, so it lands on top.
		renderIcon(overlay);
	}
	
	private void renderIcon(int index) {
		if(index >= 0) {
			
			int line = index / 8;
			int row = index % 8;
			
			drawIcon(xPos, yPos, row, line);
		}
	}
	
	public static void drawIcon(int x, int y, int row, int line) {
		bindTexture(widgetTex);
		double zLevel = 0.0;
		
		//Icons are 18x18 cells, starting 4 cells down on the widget texture
		double uBase = P * row;
		double vBase = P * (line + 4);
		
		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78382_b();
		
		tess.func_78374_a(x, y + 18, 	zLevel, uBase, 			vBase + P);
        tess.func_78374_a(x + 18, 		y + 18, zLevel, uBase + P, vBase + P);
        tess.func_78374_a(x + 18, 		y, 		zLevel, uBase + P, vBase);
        tess.func_78374_a(x, 			y, 		zLevel, uBase, 			vBase);
		
		tess.func_78381_a();
	}
}
