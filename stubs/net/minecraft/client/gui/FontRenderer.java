// Stand-in for Minecraft 1.7.10's FontRenderer: keeps each string with its screen position and colour (6 pixels a character).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class FontRenderer {

	public int func_78276_b(String text, int x, int y, int color) {
		return draw(text, x, y, color, "string");
	}

	public int func_78261_a(String text, int x, int y, int color) {
		return draw(text, x, y, color, "shadowed string");
	}

	private int draw(String text, int x, int y, int color, String kind) {
		double[] at = GL11.transform(x, y, 0);
		Minecraft.draw(String.format("%s \"%s\" at %d,%d #%08x", kind, text, (int) at[0], (int) at[1], color));
		return x + func_78256_a(text);
	}

	public int func_78256_a(String text) {
		return text.length() * 6;
	}
}
