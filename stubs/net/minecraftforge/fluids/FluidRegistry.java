// Stand-in for Forge's FluidRegistry: the fluids by name.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry {

	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();

	public static final Fluid WATER = registerFluid(new Fluid("water"));
	public static final Fluid LAVA = registerFluid(new Fluid("lava"));

	/**
	 * Returns the fluid and overwrites a duplicate name, while Forge returns false for a
	 * duplicate.
	 */
	public static Fluid registerFluid(Fluid fluid) {
		fluids.put(fluid.getName(), fluid);
		return fluid;
	}

	public static Fluid getFluid(String name) {
		return fluids.get(name);
	}
}
