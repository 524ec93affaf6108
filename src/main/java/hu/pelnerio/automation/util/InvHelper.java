package hu.pelnerio.automation.util;

import hu.pelnerio.automation.collect.filter.IItemFilter;
import hu.pelnerio.automation.collect.filter.ItemFilterExact;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Set of helper methods to deal with IInventories.
 * Works with sided inventories, which were not so kind to us..
 */
public class InvHelper {

/**
 * One shared filter instance: each caller sets its type right before the pull that reads it.
 */
private static ItemFilterExact exactFilter = new ItemFilterExact();
	
	//Comparation related-----------------------------------------------------------------------------------------------
	
	public static boolean isSameType(ItemStack first, ItemStack second) {
		if (first.func_77973_b() != second.func_77973_b()) {
			return false;
		}else {
			// Item, func_77960_j and ItemStack.func_77970_a must all agree.
			return (first.func_77960_j() == second.func_77960_j() && ItemStack.func_77970_a(first, second));
		}
	}
	
	public static boolean canMerge(ItemStack type, ItemStack into) {
		return isSameType(type, into);
	}
	
	//Transaction related-----------------------------------------------------------------------------------------------
	
	/**
	 * Creates an clone of the item type, with the desired size.
	 * 
	 * @param type Template ItemStack
	 * @param amount Amount of the new ItemStack
	 * 
	 * @return New ItemStack, with the desired size
	 */
	public static ItemStack clone(ItemStack type, int amount) {
		ItemStack clone = type.func_77946_l();
		// The size is not checked against the maximum stack size.
		clone.field_77994_a = amount;
		
		return clone;
	}

	public static int count(IInventory inv, ForgeDirection dir, ItemStack type) {
		exactFilter.setType(type);
		
		// A limit of -1 means no cap, and doPull false removes nothing, so this returns the total
		// count of matching items.
		return pull(inv, dir, exactFilter, -1, false);
	}
	
	/**
	 * Pulls items from an inventory 
	 * 
	 * @param inv Source inventory
	 * @param dir Side of the inventory to be used
	 * 
	 * @param filter Applied filter
	 * @param limit Amount to take out, or -1 to take as much as possible
	 * 
	 * @return The amount of items drained
	 */
	public static int pull(IInventory inv, ForgeDirection dir, IItemFilter filter, int limit) {
		return pull(inv, dir, filter, limit, true);
	}
	
	/**
	 * Pulls a specific amount of items from an inventory
	 * 
	 * @param inv Source inventory
	 * @param dir Side of the inventory to be used
	 * 
	 * @param type Type to take out
	 * @param limit Amount of items to extract
	 * 
	 * @return The amount of items drained
	 */
	public static int pull(IInventory inv, ForgeDirection dir, ItemStack type, int limit) {
		exactFilter.setType(type);
		
		return pull(inv, dir, exactFilter, limit, true);
	}
	
	public static int getAmount(IInventory inv, ForgeDirection dir, IItemFilter filter, int limit) {
		return pull(inv, dir, filter, limit, false);
	}
	
	/**
	 * Pushes a specific ItemStack of items to an inventory
	 * 
	 * @param inv Target inventory
	 * @param dir Side of the inventory to be used
	 * 
	 * @param type Type to try to push into the inventory
	 * @param amount Amount to try to push
	 * 
	 * @return Remaining amount of items
	 */
	public static int push(IInventory inv, ForgeDirection dir, ItemStack type, int amount) {
		return push(inv, dir, type, amount, true);
	}
	
	/**
	 * Calculates free space for an item type
	 * 
	 * @param inv Inventory to scan
	 * @param dir Side of the inventory to be used
	 * 
	 * @param type Type which to check
	 * @param amount How much items to check
	 * 
	 * @return How many items can be added by the push
	 */
	public static int getSpace(IInventory inv, ForgeDirection dir, ItemStack type, int amount) {
		// Simulates the push, for example 64 offered with 24 left over gives 40.
		return amount - push(inv, dir, type, amount, false);
	}

	//Shared push/pull logic--------------------------------------------------------------------------------------------
	
	private static int push(IInventory inv, ForgeDirection dir, ItemStack type, int amount, boolean doPush) {
		// Uses the lower of the inventory's limit and the item's own, for example 64 and 16 gives
		// 16 per slot.
		int capacity = Math.min(inv.func_70297_j_(), type.func_77976_d());
		int remain = amount;
		
		if (dir != null && inv instanceof ISidedInventory) {
			//Side limited
			ISidedInventory sided = (ISidedInventory) inv;
			
			int side = dir.ordinal();
			int[] slots = sided.func_94128_d(side);
			
			// A side with no slot array accepts nothing, so the whole amount is returned.
			if (slots == null) {
				return remain;
			}
			
			int size = slots.length;
			for (int index = 0; index < size && remain > 0; index++) {
				int slot = slots[index];
				
				if (sided.func_102007_a(slot, type, side)) {
					remain = pushRaw(inv, slot, type, capacity, remain, doPush);
				}
			}
			
		}else {
			//Full access
			int size = inv.func_70302_i_();
			
			for (int slot = 0; slot < size && remain > 0; slot++) {
				remain = pushRaw(inv, slot, type, capacity, remain, doPush);
			}
		}
		
		//Commit and return
		if (doPush && (amount != remain)) { 
			inv.func_70296_d();
		}
		
		return remain;
	}
	
	/**
	 * Returns the number taken, or the number that could be taken when doPull is false. Slots are
	 * walked from last to first.
	 */
	private static int pull(IInventory inv, ForgeDirection dir, IItemFilter filter, int limit, boolean doPull) {
		// A negative limit is treated as unlimited.
		limit = (limit < 0) ? Integer.MAX_VALUE : limit;
		int remain = limit;
		
		if (dir != null && inv instanceof ISidedInventory) {
			//Side limited
			ISidedInventory sided = (ISidedInventory) inv;
			
			int side = dir.ordinal();
			int[] slots = sided.func_94128_d(side);
			
			// No accessible slots on this side means nothing can be taken.
			if (slots == null) {
				return 0;
			}
			
			//Accessing the last slots first
			for (int index = slots.length - 1; index >= 0 && remain > 0; index--) {
				int slot = slots[index];
				ItemStack item = inv.func_70301_a(slot);
				
				if (item != null && sided.func_102008_b(slot, item, side) && filter.matches(item)) {
					int pulled = Math.min(item.field_77994_a, remain);
					
					remain -= pulled;
					
					if (doPull) {
						inv.func_70298_a(slot, pulled);
					}
				}
			}
			
		}else {
			//Full access
			int size = inv.func_70302_i_();
			for (int slot = size - 1; slot >= 0 && remain > 0; slot--) {
				ItemStack item = inv.func_70301_a(slot);
				
				if (item != null && filter.matches(item)) {
					int pulled = Math.min(item.field_77994_a, remain);
					
					remain -= pulled;
					
					if (doPull) {
						inv.func_70298_a(slot, pulled);
					}
				}
			}
		}
		
		if (doPull && (limit != remain)) {
			inv.func_70296_d();
		}
		
		return limit - remain;	
	}
	
	/**
	 * Transfers items from one inventory to another.
	 * 
	 * @param from Source inventory
	 * @param to Destination inventory
	 * @param side Side of the destination inventory used
	 * 
	 * @param amount Amount of items to try to transfer
	 * 
	 * @return Remaining amount of items, or -1 if the source had no items
	 */
	public static int transfer(IInventory from, IInventory to, ForgeDirection side, int amount) {
		// Only the destination honours the side. Every source slot is visited.
		boolean movedAny = false;

		int size = from.func_70302_i_();
		for (int slot = size - 1; slot >= 0 && amount > 0; slot--) {
			ItemStack item = from.func_70301_a(slot);
			
			if (item != null) {
				int capacity = Math.min(item.field_77994_a, amount);
				// Push runs before the source is decremented, so the source stack still has its
				// full size when used as the template.
				int pulled = capacity - push(to, side, item, capacity, true);
				
				amount -= pulled;
				from.func_70298_a(slot, pulled);
				
				// Set for any non-empty source slot, even if nothing fit, so -1 only means the
				// source was empty.
				movedAny = true;
			}	
		}
		
		if (movedAny) {
			from.func_70296_d();
			return amount;
			
		}else {
			return -1;
		}
	}
	
	//Raw methods-------------------------------------------------------------------------------------------------------
	
	private static int pushRaw(IInventory inv, int slot, ItemStack type, int capacity, int amount, boolean doPush) {
		ItemStack item = inv.func_70301_a(slot);
		
		if (item == null) {
			// An empty slot is filled only if func_94041_b accepts the type.
			if (inv.func_94041_b(slot, type)) {
				int added = Math.min(capacity, amount);
				
				amount -= added;
				
				if (doPush) {
					inv.func_70299_a(slot, clone(type, added));
				}
			}
		
		}else if (capacity != 1 && canMerge(type, item) && inv.func_94041_b(slot, type)) {
			int space = capacity - item.field_77994_a;
			int merged = Math.min(space, amount);
			
			// Space can be zero or negative when the existing stack already exceeds capacity.
			// Example: capacity 64, stack 60, amount 10 merges 4 and returns 6.
			if (merged > 0) {
				amount -= merged;
				
				if (doPush) {
					item.field_77994_a += merged;
				}
			}
		}
		
		return amount;
	}
	
}
