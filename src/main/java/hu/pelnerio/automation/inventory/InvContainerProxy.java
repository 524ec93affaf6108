/*
 * Presents the slots of an open container as a plain IInventory, so inventory code can read and
 * write through each slot's own rules. makeProxyFor keeps only the slots the given player may take
 * from, in container order. Proxy slot numbers index that filtered list, not the container's
 * slots. To test whether an item is valid, the proxy places it in the slot and then restores the
 * old stack.
 */
package hu.pelnerio.automation.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class InvContainerProxy implements IInventory {

	/**
	 * Index i is the i-th accessible slot, not container slot i.
	 */
	protected List<Slot> slots;
	protected Container	 backer;
	
	/**
	 * Check if a container provides enough of a common
	 * interface to be successfully wrapped
	 */
	private static boolean canWrapContainer(Container container){		
		// Accepts every container, so makeProxyFor returns null only when no slot is accessible.
		return true;
	}
	
	@SuppressWarnings("unchecked")
	public static InvContainerProxy makeProxyFor(Container container, EntityPlayer dummy){
		if(!canWrapContainer(container)){
			return null;
		}
		
		List<Slot> slotList = container.field_75151_b;
		List<Slot> slotAccess = new ArrayList<Slot>();
		
		//Filter accessible slots
		for(Slot target: slotList){
			// Slots the dummy player cannot take from are left out entirely, which shifts the
			// indices of later slots.
			if(!target.func_82869_a(dummy)){
				continue;
			}

			slotAccess.add(target);
		}
		
		// A container with no accessible slot gives null rather than an empty proxy.
		if(slotAccess.isEmpty()){
			return null;
		}
		
		//Create proxy
		InvContainerProxy proxy = new InvContainerProxy();
		
		proxy.backer = container;
		proxy.slots  = slotAccess;
		
		return proxy;
	}

	@Override
	public int func_70302_i_() {
		return slots.size();
	}

	@Override
	public int func_70297_j_() {
		//FIXME Maybe collect limits for all slots?
		return 64;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return slots.get(slot).func_75211_c();
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		//Nothing
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		slots.get(slot).func_75215_d(stack);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amt) {
		// Removal goes through the slot, which returns the part that was split off.
		return slots.get(slot).func_75209_a(amt);
	}

	@Override
	public String func_145825_b() {
		return "InvContainerProxy";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		//Dry run the insertion to see if the slot accepts the item
		boolean isValid = false;
		
		Slot   target = slots.get(slot);
		
		ItemStack backup = target.func_75211_c();
		target.func_75215_d(stack);
		
		// The slot counts as accepting only if it now holds this exact stack object.
		if(target.func_75211_c() == stack){
			isValid = true;
		}
		
		// The previous stack is put back, so the test leaves the slot as it was.
		target.func_75215_d(backup);
		
		return isValid;
	}
	
	//Nothing
	@Override
	public void func_70296_d() {}
	@Override
	public void func_70295_k_() {}
	@Override
	public void func_70305_f() {}
	/**
	 * No player may use this wrapper as a container.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return false;
	}
	
}
