// Stand-in for Minecraft 1.7.10's TextureAtlasSprite: a 16x16 cell of a 256x256 atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {

	private final String name;
	private final float minU, minV;

	public TextureAtlasSprite(String name, int cell) {
		this.name = name;
		this.minU = (cell % 16) / 16F;
		this.minV = (cell / 16) / 16F;
	}

	@Override
	public int func_94211_a() {
		// Fixed at 16, where Minecraft gives the size of the loaded image.
		return 16;
	}

	@Override
	public int func_94216_b() {
		return 16;
	}

	@Override
	public float func_94209_e() {
		return minU;
	}

	@Override
	public float func_94212_f() {
		return minU + 1 / 16F;
	}

	@Override
	public float func_94214_a(double scale) {
		return (float) (minU + scale / 256);
	}

	@Override
	public float func_94206_g() {
		return minV;
	}

	@Override
	public float func_94210_h() {
		return minV + 1 / 16F;
	}

	@Override
	public float func_94207_b(double scale) {
		return (float) (minV + scale / 256);
	}

	@Override
	public String func_94215_i() {
		return name;
	}
}
