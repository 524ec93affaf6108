/*
 * Gives GUI widgets a shared position, size, mouse dispatch and set of static drawing helpers.
 * Each widget keeps a top-left corner and a size, and hit testing and intersection both treat the
 * far edges as exclusive. Mouse input enters through postMouseEvent. For any event other than -1
 * it asks onMouseClick, then returns the widget that took the event or null. The static helpers
 * turn packed ARGB ints into the GL color and draw solid or textured quads, and the textured ones
 * address a 256-pixel texture by pixel.
 */
package hu.pelnerio.automation.client.gui.widget;

import cpw.mods.fml.client.FMLClientHandler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public abstract class WidgetBase {

	public static final SoundHandler soundHandler = FMLClientHandler.instance().getClient().func_147118_V();
	public static final FontRenderer fontRenderer = FMLClientHandler.instance().getClient().field_71466_p;
	public static final RenderItem itemRenderer = new RenderItem();
	
	/**
	 * Packed ARGB with every channel at 0xFF.
	 */
	public static final int WHITE = 0xFFFFFFFF; 
	
	protected static final ResourceLocation widgetTex = new ResourceLocation("eauto", "textures/gui/elements/widgets.png");
	protected static final ResourceLocation edgeTex = new ResourceLocation("eauto", "textures/gui/elements/edges.png");
	
	/**
	 * The position is in the parent's coordinate space, because WidgetRoot translates by its own
	 * position before drawing its children.
	 */
	protected int xPos, yPos;
	protected int wide, tall;
	
	public boolean isHovered;
	
	public WidgetBase(int x, int y, int wide, int tall) {
		setPos(x, y);
		
		this.wide = wide;
		this.tall = tall;
	}
	
	public void setPos(int x, int y) {
		xPos = x;
		yPos = y;
	}
	
	public boolean isPointInside(int mX, int mY) {
		int lX = mX - xPos;
		int lY = mY - yPos;
		
		// The far bounds are exclusive, so an 18-wide widget accepts 18 columns (0..17).
		return (0 <= lX) && (lX < wide) && (0 <= lY) && (lY < tall);
	}
	
	public int getWide() {
		return wide;
	}
	
	public int getTall() {
		return tall;
	}
	
	/**
	 * Bounds here are exclusive, as in isPointInside, so rectangles that only share an edge do
	 * not intersect.
	 */
	public boolean intersectsWith(int x, int y, int width, int height) {
		// Example: a widget at x 0 and 10 wide, tested against a rectangle at x 10 and 5 wide,
		// gives 0 < 15 true and 10 > 10 false, so they do not intersect.
		return (this.xPos < x + width) && (this.xPos + this.wide > x)
				&& (this.yPos < y + height) && (this.yPos + this.tall > y);
	}
	
	//Mouse event passing: Can be overridden by containers
	//If a widget is not interested in the event, it should return null
	public WidgetBase postMouseEvent(int mX, int mY, int event) {
		// An event of -1 never reaches onMouseClick and always returns this, so it finds the
		// widget under a point without clicking it.
		if(event != -1) {
			if(!onMouseClick(mX, mY, event)) {
				return null;
			}
		}
		
		return this;
	}
	
	//Tooltip management
	public void addTooltip(List<String> lines) {}
	
	public boolean onMouseClick(int mX, int mY, int event) {
		// Only -1 is accepted, and postMouseEvent never passes -1, so a widget that keeps this
		// default rejects every real click.
		return event == -1;
	}
	
	//Draw this widget
	public abstract void render();
	
	public static void bindTexture(ResourceLocation tex) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
	}
	
	//Color that is applied to stuff rendered afterwards
	public static void setColor(int color) {
		// The & 0xFF masks off the sign extension from >> on a negative int. Example: 0x80FF0000
		// gives R 1.0, G 0, B 0 and A 128/255, about 0.502.
		float R = ((color >> 16) & 0xFF) / 255.F;
		float G = ((color >> 8) & 0xFF) / 255.F;
		float B = (color & 0xFF) / 255.F;
		float A = ((color >> 24) & 0xFF) / 255.F;
		
		GL11.glColor4f(R, G, B, A);
	}
	
	public static void resetColor() {
		// Opaque white, so later textures draw unchanged.
		setColor(WHITE);
	}
	
	//Draw a solid rect
	public static void drawRect(int x, int y, int wide, int tall) {
		// With texturing off the quad takes only the current color, and blending lets its alpha
		// apply. Afterwards texturing is always turned on and blending off, whatever they were
		// before.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		
		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78382_b();
		
		// The corners go bottom-left, bottom-right, top-right, top-left, the same order as the
		// textured quads.
		tess.func_78377_a(x, y + tall, 0);
		tess.func_78377_a(x + wide, y + tall, 0);
		tess.func_78377_a(x + wide, y, 0);
		tess.func_78377_a(x, y, 0);
		
		tess.func_78381_a();
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	//Draw a textured rect
	public static void drawTexturedRect(int x, int y, int wide, int tall, int uMin, int vMin) {
		// P is one pixel of a 256-pixel texture. Example: uMin 198 and wide 18 give minU 198/256
		// and maxU 216/256.
		final double P = 1 / 256.0;
		
		double minU = uMin * P, minV = vMin * P;
		double maxU = minU + (wide * P), maxV = minV + (tall * P);
		
		Tessellator tess = Tessellator.field_78398_a; 
		tess.func_78382_b();
		
		tess.func_78374_a(x, y + tall, 0, minU, maxV);
		tess.func_78374_a(x + wide, y + tall, 0, maxU, maxV);
		tess.func_78374_a(x + wide, y, 0, maxU, minV);
		tess.func_78374_a(x, y, 0, minU, minV);
		
		tess.func_78381_a();
	}
	
	public static void drawString(String text, int x, int y, int color) {
		FontRenderer draw = Minecraft.func_71410_x().field_71466_p;
		draw.func_78261_a(text, x, y, color);
	}
	
	public static void drawCenteredString(String text, int x, int y, int color) {
		FontRenderer draw = Minecraft.func_71410_x().field_71466_p;
		// x is moved left by half of what func_78256_a returns for the text, using integer
		// division.
		draw.func_78261_a(text, x - draw.func_78256_a(text) / 2, y, color);
	}
}
