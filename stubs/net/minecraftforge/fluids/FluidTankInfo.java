// Stand-in for Forge's FluidTankInfo.
package net.minecraftforge.fluids;

/**
 * Lacks Forge's constructor taking a stack and capacity directly.
 */
public class FluidTankInfo {

	public final FluidStack fluid;
	public final int capacity;

	public FluidTankInfo(IFluidTank tank) {
		FluidStack stack = tank.getFluid();
		this.fluid = stack == null ? null : new FluidStack(stack, stack.amount);
		this.capacity = tank.getCapacity();
	}
}
