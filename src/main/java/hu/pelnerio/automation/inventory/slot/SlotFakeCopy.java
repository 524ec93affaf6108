package hu.pelnerio.automation.inventory.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot that stores a single-item copy of what is put into it,
 * without ever taking or giving real items
 * 
 **/
public class SlotFakeCopy extends Slot {

	public SlotFakeCopy(IInventory inv, int slot, int x, int y) {
		super(inv, slot, x, y);
	}

	
	private void setStack(ItemStack item) {
		if (item != null) {
			item = item.func_77946_l();
			item.field_77994_a = 1;
		}

		field_75224_c.func_70299_a(this.getSlotIndex(), item);
		func_75218_e();
	}
	
	@Override
	public boolean func_82869_a(EntityPlayer ply) {
		setStack(null);
		return false;
	}
	
	@Override
	public boolean func_75214_a(ItemStack item) {
		setStack(item);
		return false;
	}

	@Override
	public void func_75215_d(ItemStack item) {
		setStack(item);
	}
	
}
