package hu.pelnerio.automation.inventory.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot that only shows its stack: nothing can be put in or taken out.
 */
public class SlotLocked extends Slot {

	public SlotLocked(IInventory inv, int slot, int x, int y) {
		super(inv, slot, x, y);
	}
	
	@Override
	public boolean func_82869_a(EntityPlayer ply) {
		return false;
	}
	
	@Override
	public boolean func_75214_a(ItemStack item) {
		return false;
	}
	
}
