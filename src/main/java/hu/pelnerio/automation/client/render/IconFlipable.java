/*
 * Wraps another icon and, when flipU or flipV is set, swaps that icon's pair of U or V bounds so
 * the same region is drawn mirrored. Size and name pass through unchanged. The flags are public
 * and read on every call, so toggling them changes all later lookups on this instance.
 */
package hu.pelnerio.automation.client.render;

import net.minecraft.util.IIcon;

public class IconFlipable implements IIcon {

	protected IIcon backer;
	
	public boolean flipU;
	public boolean flipV;
	
	public IconFlipable(IIcon source) {
		this.backer = source;
	}
	
	@Override
	public int func_94211_a() {
		return backer.func_94211_a();
	}

	@Override
	public int func_94216_b() {
		return backer.func_94216_b();
	}

	@Override
	public float func_94209_e() {
		return flipU ? backer.func_94212_f() : backer.func_94209_e();
	}

	@Override
	public float func_94212_f() {
		return flipU ? backer.func_94209_e() : backer.func_94212_f();
	}

	@Override
	public float func_94206_g() {
		return flipV ? backer.func_94210_h() : backer.func_94206_g();
	}

	@Override
	public float func_94210_h() {
		return flipV ? backer.func_94206_g() : backer.func_94210_h();
	}

	@Override
	public String func_94215_i() {
		return backer.func_94215_i();
	}

	@Override
	public float func_94214_a(double scale) {
		// Interpolates between the possibly swapped bounds over a 0 to 16 range. With bounds 0.2
		// and 0.4 and scale 4, the unflipped result is 0.25 and the flipped result is 0.4 - 0.2 *
		// 4/16 = 0.35.
		float diff = func_94212_f() - func_94209_e();
		return (float) (func_94209_e() + diff * scale / 16);
	}

	@Override
	public float func_94207_b(double scale) {
		float diff = func_94210_h() - func_94206_g();
		return (float) (func_94206_g() + diff * scale / 16);
	}

}
