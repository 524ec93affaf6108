// Stand-in for Minecraft 1.7.10's RenderBlocks: keeps each face it draws with its icon, uv and uv rotation.
package net.minecraft.client.renderer;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {

	public final IBlockAccess blockAccess;
	public int field_147875_q, field_147873_r, field_147871_s, field_147869_t, field_147867_u, field_147865_v;

	public RenderBlocks(IBlockAccess world) {
		this.blockAccess = world;
	}

	/**
	 * Draws all six faces and returns true, where Minecraft skips sides hidden by neighbouring
	 * blocks and adds lighting.
	 */
	public boolean func_147784_q(Block block, int x, int y, int z) {
		int meta = blockAccess.func_72805_g(x, y, z);
		func_147768_a(block, x, y, z, block.func_149691_a(0, meta));
		func_147806_b(block, x, y, z, block.func_149691_a(1, meta));
		func_147761_c(block, x, y, z, block.func_149691_a(2, meta));
		func_147734_d(block, x, y, z, block.func_149691_a(3, meta));
		func_147798_e(block, x, y, z, block.func_149691_a(4, meta));
		func_147764_f(block, x, y, z, block.func_149691_a(5, meta));
		return true;
	}

	/**
	 * Writes one line naming the icon, its uv corners and rotation, instead of adding vertices to
	 * the Tessellator as Minecraft does.
	 */
	private void face(int side, int rotation, IIcon icon) {
		Minecraft.draw(icon == null ? "face " + side + " no icon" : String.format(Locale.ROOT, "face %d %s uv %.4f,%.4f-%.4f,%.4f rot %d",
				side, icon.func_94215_i(), icon.func_94209_e(), icon.func_94206_g(), icon.func_94212_f(), icon.func_94210_h(), rotation));
	}

	public void func_147768_a(Block block, double x, double y, double z, IIcon icon) {
		face(0, field_147865_v, icon);
	}

	public void func_147806_b(Block block, double x, double y, double z, IIcon icon) {
		face(1, field_147867_u, icon);
	}

	public void func_147761_c(Block block, double x, double y, double z, IIcon icon) {
		face(2, field_147875_q, icon);
	}

	public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {
		face(3, field_147873_r, icon);
	}

	public void func_147798_e(Block block, double x, double y, double z, IIcon icon) {
		face(4, field_147869_t, icon);
	}

	public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {
		face(5, field_147871_s, icon);
	}
}
