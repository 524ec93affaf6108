/*
 * Keeps a list of promises, each a source of items reserved for later use, and hands them out one
 * unit at a time. collect scans an inventory's slots from last to first. At each matching slot it
 * creates or reuses that slot's promise and returns the first one that can still reserve a unit.
 * getMore reserves another unit from any known promise whose type passes the filter.
 */
package hu.pelnerio.automation.collect;

import hu.pelnerio.automation.collect.filter.IItemFilter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

public class ItemCollector {

	/**
	 * Holds promises in the order they were added, which is also the order getMore searches them.
	 */
	protected List<IFutureStack> promises;
	
	public ItemCollector(){
		promises = new ArrayList<IFutureStack>(8);
	}
	
	public void addPromise(IFutureStack stack){
		promises.add(stack);
	}
	
	/**
	 * Returns the first promise whose type matches and that still has stock, after reserving one
	 * unit on it, or null when none qualifies.
	 */
	public IFutureStack getMore(IItemFilter filter){
		for(IFutureStack future: promises){
			if(!filter.matches(future.getType())){
				continue;
			}
			
			if(future.canRequestMore()){
				future.request();
				return future;
			}
		}
		
		return null;
	}
	
	private IFutureStack collect(IInventory source, int slot){
		
		// The fresh promise is only a probe; it is replaced below if the list already holds one
		// for the same inventory and slot.
		IFutureStack target = new FutureInvStack(source, slot);
		boolean isNew = true;
		
		// Reusing the existing promise keeps a single reservation count per slot, so the same
		// items are not promised twice.
		for(IFutureStack entry: promises){
			if(entry.isSameSource(target)){
				target = entry;
				isNew  = false;
				break;
			}
		}

		if(isNew){
			promises.add(target);
		}
		
		// A new entry stays in the list even when it has nothing left to reserve.
		if(target.canRequestMore()){
			target.request();
			
			return target;
		}
		
		return null;
	}
	
	/**
	 * Side -1, or an inventory without sides, scans every slot; otherwise only the slots exposed
	 * on that side are scanned, and only where extraction through that side is allowed.
	 */
	public IFutureStack collect(IInventory inv, int side, IItemFilter filter){
		
		//Collect values from inventory which match the filter
		if(side != -1 && inv instanceof ISidedInventory){
			ISidedInventory sided = (ISidedInventory)inv;
			
			//Side validation
			int[] slots = sided.func_94128_d(side);
			if(slots == null) { 
				return null; //Can't collect from this side.
			}
			
			//Traverse slots, last to first
			int slot; ItemStack item; IFutureStack future;
			for(int index = slots.length - 1; index >= 0; index--){
				slot = slots[index];
				
				item = inv.func_70301_a(slot);
				
				//Mask checks
				if(item == null || !filter.matches(item)) { continue; }
				// The sided inventory can refuse extraction of this particular item through this
				// side.
				if(!sided.func_102008_b(slot, item, side)) { continue; }
				
				//Try to to collect
				future = collect(inv, slot);
				if(future != null){
					return future;
				}
			}
		//Collect from slots with matching criteria
		} else {
			int size = inv.func_70302_i_();
			
			//Traverse slots, last to first
			ItemStack item; IFutureStack future;
			// Scanning runs from the highest slot index down to 0.
			for(int slot = size - 1; slot >= 0; slot--){
				
				item = inv.func_70301_a(slot);
				
				//Mask checks
				if(item == null || !filter.matches(item)) { continue; }
				
				//Try to to collect
				future = collect(inv, slot);
				if(future != null){
					return future;
				}
			}
		}
		
		return null;
	}

}
