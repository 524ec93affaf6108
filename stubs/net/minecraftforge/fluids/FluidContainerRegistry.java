// Stand-in for Forge's FluidContainerRegistry: the fluid held by a filled container item.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {

	public static final int BUCKET_VOLUME = 1000;

	private static final Map<Item, FluidStack> filled = new HashMap<Item, FluidStack>();

	static {
		// Only the two buckets, keyed by item alone, while Forge also maps the water bottle.
		filled.put(Items.water_bucket, new FluidStack(FluidRegistry.WATER, BUCKET_VOLUME));
		filled.put(Items.lava_bucket, new FluidStack(FluidRegistry.LAVA, BUCKET_VOLUME));
	}

	public static FluidStack getFluidForFilledItem(ItemStack item) {
		FluidStack fluid = item == null ? null : filled.get(item.func_77973_b());
		return fluid == null ? null : new FluidStack(fluid, fluid.amount);
	}
}
