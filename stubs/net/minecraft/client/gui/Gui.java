// Stand-in for Minecraft 1.7.10's Gui: filled and textured rectangles.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class Gui {

	protected float zLevel;

	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
		// Corners are kept as given, while the game swaps them so left and top hold the larger
		// values.
		double[] from = GL11.transform(left, top, 0), to = GL11.transform(right, bottom, 0);
		Minecraft.draw(String.format("rect %d,%d to %d,%d #%08x", (int) from[0], (int) from[1], (int) to[0], (int) to[1], color));
	}

	public void func_73729_b(int x, int y, int u, int v, int wide, int tall) {
		double p = 1 / 256.0;
		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78382_b();
		tess.func_78374_a(x, y + tall, zLevel, u * p, (v + tall) * p);
		tess.func_78374_a(x + wide, y + tall, zLevel, (u + wide) * p, (v + tall) * p);
		tess.func_78374_a(x + wide, y, zLevel, (u + wide) * p, v * p);
		tess.func_78374_a(x, y, zLevel, u * p, v * p);
		tess.func_78381_a();
	}
}
