/*
 * Accepts items for one slot of an auto-crafter's grid. An item passes if it is the same type as
 * the item shown in that slot, or if placing it there still lets the current recipe match. setSlot
 * picks the grid slot before matching.
 */
package hu.pelnerio.automation.collect.filter;

import hu.pelnerio.automation.inventory.InvAutoCrafter;
import hu.pelnerio.automation.util.InvHelper;

import net.minecraft.item.ItemStack;

public class ItemFilterRecipe implements IItemFilter {

	protected InvAutoCrafter crafter;
	protected int			 slot;
	
	public ItemFilterRecipe(InvAutoCrafter crafter){
		this.crafter = crafter;
		this.slot	 = 0;
	}
	
	public void setSlot(int slot){
		this.slot = slot;
	}
	
	@Override
	public boolean matches(ItemStack item) {
		ItemStack reference = crafter.func_70301_a(slot);
		
		//Equal types
		if(InvHelper.isSameType(item, reference)){
			return true;
		}
		
		//Testing if recipe works with item placed down	
		return crafter.isCompatibleWith(slot, item);
	}

}
