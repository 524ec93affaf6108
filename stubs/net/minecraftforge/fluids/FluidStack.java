// Stand-in for Forge's FluidStack.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {

	public int amount;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public FluidStack(FluidStack stack, int amount) {
		this(stack.fluid, amount);
	}

	public Fluid getFluid() {
		return fluid;
	}

	/**
	 * Compares the fluid only, while Forge also compares the stacks' NBT tags.
	 */
	public boolean isFluidEqual(FluidStack other) {
		return other != null && other.fluid == fluid;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound data) {
		data.setString("FluidName", fluid.getName());
		data.func_74768_a("Amount", amount);
		return data;
	}

	public static FluidStack loadFluidStackFromNBT(NBTTagCompound data) {
		Fluid fluid = data == null ? null : FluidRegistry.getFluid(data.getString("FluidName"));
		return fluid == null ? null : new FluidStack(fluid, data.func_74762_e("Amount"));
	}

	@Override
	public String toString() {
		return amount + " mB " + fluid.getName();
	}
}
