/*
 * Reads the fluid held by an item stack, either from the Forge container registry or from the
 * item's own IFluidContainerItem.
 */
package hu.pelnerio.automation.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

public class FluidHelper {

	private static IFluidContainerItem getContainer(ItemStack item) {
		Item itemType = item.func_77973_b();
		
		return (itemType instanceof IFluidContainerItem) ? (IFluidContainerItem) itemType : null;
	}
	
	/**
	 * When the item is an IFluidContainerItem, its answer replaces the registry's, even if that
	 * answer is null.
	 */
	public static FluidStack getFilledFluid(ItemStack item) {
		FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(item);
		
		IFluidContainerItem container = getContainer(item);
		if (container != null) {
			fluid = container.getFluid(item);
		}
		
		return fluid;
	}
}
