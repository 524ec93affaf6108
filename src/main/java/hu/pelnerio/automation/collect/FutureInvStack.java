/*
 * Tracks items promised from one slot of an inventory. amount counts how many units have been
 * requested, canRequestMore checks that the slot still holds more than that, and extract removes
 * one item. Two instances are the same source when they share the inventory object and the slot
 * number.
 */
package hu.pelnerio.automation.collect;

import hu.pelnerio.automation.util.InvHelper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class FutureInvStack implements IFutureStack {

	public IInventory source;
	public int		  slot;
	
	public int amount;
	
	public FutureInvStack(IInventory inv, int slot){
		super();
		
		this.source = inv;
		this.slot	= slot;
	}
	
	@Override
	public ItemStack getType() {
		return source.func_70301_a(slot);
	}

	@Override
	public boolean insert(ItemStack item) {
		// Insertion is all-or-nothing: items are pushed only when there is room for the whole
		// stack.
		int space = InvHelper.getSpace(source, null, item, item.field_77994_a);
		if(space < item.field_77994_a){
			return false;
		}
		
		InvHelper.push(source, null, item, item.field_77994_a);
		return true;
	}
	
	@Override
	public void extract() {
		source.func_70298_a(slot, 1);
	}

	@Override
	public boolean canRequestMore() {
		// With 3 items in the slot and amount 2, 3 >= 3 allows a third request; a fourth is
		// refused.
		return source.func_70301_a(slot).field_77994_a >= amount + 1;
	}

	@Override
	public void request() {	
		amount++;
	}
	
	@Override
	public boolean isSameSource(IFutureStack other) {
		if(!(other instanceof FutureInvStack)){
			return false;
		}
		
		FutureInvStack stack = (FutureInvStack)other;
		return source == stack.source && slot == stack.slot;
	}

}
