// Stand-in for Forge's Fluid.
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid {

	protected final String fluidName;
	protected IIcon icon;
	protected int color = 0xFFFFFF;

	public Fluid(String name) {
		this.fluidName = name;
	}

	public String getName() {
		return fluidName;
	}

	public String getLocalizedName() {
		return StatCollector.func_74838_a("fluid." + fluidName);
	}

	public int getColor(FluidStack stack) {
		return color;
	}

	public IIcon getIcon(FluidStack stack) {
		return icon;
	}

	/** The host's own member: the still icon, given once the block atlas is stitched. */
	public Fluid setIcons(IIcon icon) {
		this.icon = icon;
		return this;
	}
}
