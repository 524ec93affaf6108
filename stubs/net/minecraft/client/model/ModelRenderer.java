// Stand-in for Minecraft 1.7.10's ModelRenderer: each box drawn as six quads through the Tessellator.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;

public class ModelRenderer {

	private final ModelBase model;
	private final int u, v;
	private final List<float[]> boxes = new ArrayList<float[]>();
	public boolean field_78809_i;

	public ModelRenderer(ModelBase model, int u, int v) {
		this.model = model;
		this.u = u;
		this.v = v;
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int wide, int tall, int deep) {
		boxes.add(new float[] { x, y, z, x + wide, y + tall, z + deep });
		return this;
	}

	/** Each face is drawn from the renderer's texture offset to the sheet's edge; mirroring swaps its u ends. */
	public void func_78785_a(float scale) {
		// Each box goes through the Tessellator on every call, where Minecraft builds a GL display
		// list once, replays it, and applies rotation points and angles, which this stub lacks.
		Tessellator tess = Tessellator.field_78398_a;
		double u0 = (double) u / model.field_78090_t, v0 = (double) v / model.field_78089_u, u1 = 1;
		if (field_78809_i) {
			u1 = u0;
			u0 = 1;
		}
		for (float[] box : boxes) {
			double ax = box[0] * scale, ay = box[1] * scale, az = box[2] * scale;
			double bx = box[3] * scale, by = box[4] * scale, bz = box[5] * scale;
			double[][] faces = {
				{ ax, ay, az, bx, ay, bz }, { ax, by, az, bx, by, bz }, { ax, ay, az, bx, by, az },
				{ ax, ay, bz, bx, by, bz }, { ax, ay, az, ax, by, bz }, { bx, ay, az, bx, by, bz } };
			tess.func_78382_b();
			for (double[] f : faces) {
				boolean flatY = f[1] == f[4];
				tess.func_78374_a(f[0], f[1], f[2], u0, v0);
				tess.func_78374_a(flatY ? f[3] : f[0], f[1], flatY ? f[2] : f[5], u1, v0);
				tess.func_78374_a(f[3], f[4], f[5], u1, 1);
				tess.func_78374_a(flatY ? f[0] : f[3], f[4], flatY ? f[5] : f[2], u0, 1);
			}
			tess.func_78381_a();
		}
	}
}
