/*
 * Saves and loads single item stacks and whole inventories under a caller-chosen key in an NBT
 * compound. An inventory is stored as a list of item compounds, each tagged with its slot as a
 * byte; readFromNBT first empties every slot and then restores the listed ones.
 */
package hu.pelnerio.automation.util;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Eszköz item, adat, és egyéb kezelő NBT műveletek végzésére.
 */
public class NBTHelper {

	//ItemStackes--------------------------------------------------------------
	
	public static void writeItemNBT(NBTTagCompound data, ItemStack item, String uid) {
		// A null item adds no key at all.
		if (item == null) {
			return;
		}
		
		NBTTagCompound buffer = new NBTTagCompound();
		data.func_74782_a(uid, buffer);
		
		item.func_77955_b(buffer);
	}
	
	public static ItemStack readItemNBT(NBTTagCompound data, String uid) {
		NBTTagCompound buffer = data.func_74775_l(uid);
		
		if (buffer == null) {
			return null;
		}
		
		return ItemStack.func_77949_a(buffer);
	}
	
	//Inventories--------------------------------------------------------------
	
	public static void writeToNBT(NBTTagCompound data, IInventory inv, String uid)
	{
		if (uid == null) {
			throw new IllegalStateException("Cannot write inventory without UID");
		}
		
		NBTTagList list = new NBTTagList();
		
		int size = inv.func_70302_i_();
		
		// Empty slots are left out, so only occupied slots appear in the list.
		for (int slot = size - 1; slot >= 0; slot--)
		{
			ItemStack item = inv.func_70301_a(slot);
			
			if (item != null)
			{
				NBTTagCompound entry = new NBTTagCompound();
				list.func_74742_a(entry);
				
				item.func_77955_b(entry);
				entry.func_74774_a("Slot", (byte) slot);
			}
		}

		data.func_74782_a(uid, list);
	}

	public static void readFromNBT(NBTTagCompound data, IInventory inv, String uid)
	{
		if (uid == null)
		{
			throw new IllegalStateException("Cannot read inventory without UID");
		}

		int size = inv.func_70302_i_();

		for (int index = 0; index < size; index++)
		{
			// Clearing first makes slots missing from the list end up empty instead of keeping
			// their old contents.
			inv.func_70299_a(index, null);
		}

		// 10 is the NBT compound tag type, so only compound entries are read.
		NBTTagList list = data.func_150295_c(uid, 10);

		if (list != null)
		{
			for (int index = 0; index < list.func_74745_c(); index++)
			{
				NBTTagCompound item = list.func_150305_b(index);

				// The slot was stored as a signed byte; masking with 255 turns, e.g., -56 back
				// into 200.
				int slot = item.func_74771_c("Slot") & 255;

				// Entries for slots beyond the inventory's current size are dropped.
				if (slot < size)
				{
					inv.func_70299_a(slot, ItemStack.func_77949_a(item));
				}
			}
		}
	} 
}
