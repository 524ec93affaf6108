/*
 * Accepts only items of the same type as the stack last given to setType, judged by
 * InvHelper.isSameType.
 */
package hu.pelnerio.automation.collect.filter;

import hu.pelnerio.automation.util.InvHelper;

import net.minecraft.item.ItemStack;

public class ItemFilterExact implements IItemFilter {

	protected ItemStack type;
	
	public void setType(ItemStack type){
		this.type = type;
	}
	
	@Override
	public boolean matches(ItemStack item) {	
		return InvHelper.isSameType(item, type);
	}	

}
