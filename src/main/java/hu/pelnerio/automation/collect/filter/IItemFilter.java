/*
 * Tests whether an item stack is acceptable to the item collector.
 */
package hu.pelnerio.automation.collect.filter;

import net.minecraft.item.ItemStack;

public interface IItemFilter {

	public boolean matches(ItemStack item);
	
}
