// Stand-in for Minecraft 1.7.10's Tessellator: keeps the quads it is asked to draw, with uv and colour.
package net.minecraft.client.renderer;

import java.util.Locale;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class Tessellator {

	public static final Tessellator field_78398_a = new Tessellator();

	private final StringBuilder vertices = new StringBuilder();
	private int count;
	private int color = -1;
	private double xOff, yOff, zOff;
	/** The screen box of the vertices so far: left, top, right, bottom. */
	private double[] box;

	/**
	 * Resets even while a batch is open, where Minecraft throws "Already tesselating!".
	 */
	public void func_78382_b() {
		vertices.setLength(0);
		count = 0;
		color = -1;
		box = null;
	}

	public void func_78373_b(double x, double y, double z) {
		xOff = x;
		yOff = y;
		zOff = z;
	}

	public void func_78378_d(int color) {
		this.color = color & 0xFFFFFF;
	}

	public void func_78377_a(double x, double y, double z) {
		vertex(x, y, z, "");
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		vertex(x, y, z, String.format(Locale.ROOT, " uv %.3f,%.3f", u, v));
	}

	private void vertex(double x, double y, double z, String uv) {
		double[] at = GL11.transform(x + xOff, y + yOff, z + zOff);
		vertices.append(String.format(Locale.ROOT, " (%.3f,%.3f,%.3f%s%s)", at[0], at[1], at[2], uv,
				color < 0 ? "" : String.format(" #%06x", color)));
		count++;
		box = box == null ? new double[] { at[0], at[1], at[0], at[1] }
				: new double[] { Math.min(box[0], at[0]), Math.min(box[1], at[1]), Math.max(box[2], at[0]), Math.max(box[3], at[1]) };
	}

	private static String num(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.3f", value);
	}

	/**
	 * Draws without checking that a batch was started, where Minecraft throws "Not tesselating!",
	 * and writes the quads as a line instead of sending them to GL.
	 */
	public int func_78381_a() {
		Minecraft.draw("quads " + count / 4 + ":" + vertices + (box == null ? "" : String.format(Locale.ROOT, " box %s,%s size %sx%s",
				num(box[0]), num(box[1]), num(box[2] - box[0]), num(box[3] - box[1]))));
		int drawn = count;
		func_78382_b();
		return drawn;
	}
}
