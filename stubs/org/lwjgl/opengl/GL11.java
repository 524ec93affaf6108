// Stand-in for LWJGL's GL11: keeps the colour and the translation; rotations and scales are logged, switches ignored, no pixels drawn.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import net.minecraft.client.Minecraft;

public class GL11 {

	public static final int GL_DEPTH_TEST = 0x0B71, GL_LIGHTING = 0x0B50, GL_BLEND = 0x0BE2, GL_TEXTURE_2D = 0x0DE1;

	private static final Deque<double[]> stack = new ArrayDeque<double[]>();
	private static double[] translation = new double[3];
	public static float[] color = { 1, 1, 1, 1 };

	/** A point moved by the current translation. */
	public static double[] transform(double x, double y, double z) {
		return new double[] { x + translation[0], y + translation[1], z + translation[2] };
	}

	public static void glPushMatrix() {
		stack.push(translation.clone());
	}

	public static void glPopMatrix() {
		// Popping an empty stack resets the translation here, while OpenGL reports a stack
		// underflow and keeps the matrix.
		translation = stack.isEmpty() ? new double[3] : stack.pop();
	}

	public static void glTranslated(double x, double y, double z) {
		translation[0] += x;
		translation[1] += y;
		translation[2] += z;
	}

	public static void glTranslatef(float x, float y, float z) {
		glTranslated(x, y, z);
	}

	public static void glRotated(double angle, double x, double y, double z) {
		// Only logged, so later translations are not rotated as they would be in OpenGL.
		Minecraft.draw(String.format(Locale.ROOT, "rotate %.0f about %.0f,%.0f,%.0f", angle, x, y, z));
	}

	public static void glRotatef(float angle, float x, float y, float z) {
		glRotated(angle, x, y, z);
	}

	public static void glScalef(float x, float y, float z) {
		Minecraft.draw(String.format(Locale.ROOT, "scale %.1f,%.1f,%.1f", x, y, z));
	}

	public static void glColor4f(float r, float g, float b, float a) {
		color = new float[] { r, g, b, a };
	}

	public static void glColor3f(float r, float g, float b) {
		glColor4f(r, g, b, 1);
	}

	public static void glColor3ub(byte r, byte g, byte b) {
		glColor4f((r & 255) / 255F, (g & 255) / 255F, (b & 255) / 255F, 1);
	}

	/**
	 * Ignored here, while OpenGL turns the capability on.
	 */
	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}
}
