package hu.pelnerio.automation.inventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.pelnerio.automation.util.InvHelper;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class ContainerBase extends Container {

	protected void onProgressUpdate(int index, int value){}

	/**
	 * Given a slot in the container and a player, returns an IInventory which
	 * the stored item would be transfered if chosen with shift-clicking. Returns
	 * null by default, so no transfer is provided
	 */
	public IInventory getTransferTarget(Slot slot, EntityPlayer player){
		return null;	
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}
	
	/**
	 * Adds 'lines' * 'rows' number of vanilla slots from 'from' position, 
	 * with 18x18 pixel padding between them
	 */
	public void addSlotGrid(int x, int y, int lines, int rows, IInventory inv, int from){
		for(int line = 0; line < lines; line++){
			for(int row = 0; row < rows; row++){
				
				int xPos	= x + row * 18;
				int yPos	= y + line * 18;
				int index   = from + row + line * rows;
				
				func_75146_a(new Slot(inv, index, xPos, yPos));
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public void sendProgressUpdate(int index, int value){
		for(ICrafting player: (List<ICrafting>)this.field_75149_d){
			player.func_71112_a(this, index, value);
		}
	}
	
	/**
	 * A helper function to insert any amount possible from an item stack into the
	 * target inventory
	 * @return the remainder that did not fit, or null if everything was inserted
	 */
	public ItemStack transferItemTo(ItemStack item, IInventory inv){
		
		//First, add to existing stacks
		Slot   target; ItemStack curr;
		
		int slots = this.field_75151_b.size();
		for(int index = 0; (index < slots) && (item.field_77994_a > 0); index++){
			target = this.func_75139_a(index);
			
			if(target.field_75224_c == inv){
				
				curr = target.func_75211_c();
				if((curr != null) && InvHelper.canMerge(curr, item)){
					int capacity = Math.min(curr.func_77976_d(), target.field_75224_c.func_70297_j_());
					int merged   = Math.min(capacity - curr.field_77994_a, item.field_77994_a);
					
					if(merged > 0){
						curr.field_77994_a 	 += merged;
						item.field_77994_a 	 -= merged;
						
						target.func_75218_e();
					}
				}
			}
		}	
		
		//Then to empty slots
		for(int index = 0; (index < slots) && (item.field_77994_a > 0); index++){
			target = this.func_75139_a(index);
			
			if(target.field_75224_c == inv){
				
				if(!target.func_75216_d() && target.func_75214_a(item)){
					int capacity = Math.min(item.func_77976_d(), inv.func_70297_j_());
					if(item.field_77994_a > capacity){
						target.func_75215_d(item.func_77979_a(capacity));
						continue;
					}
					target.func_75215_d(item);					
					return null; //Everything was set in
				}
				
			}
		}
		
		if(item.field_77994_a <= 0){
			return null;
		}
		
		//Finally the remainder, if not everything was added to the container
		return item;
	}
	
	@Override
	public final ItemStack func_82846_b(EntityPlayer player, int index) {
		Slot slot = this.func_75139_a(index);
		ItemStack remain = slot.func_75211_c();
		
		//Make sure we have an item to transfer
		if(remain != null){
			IInventory target = getTransferTarget(slot, player);
			
			//Transfer items from the stack to the target
			if(target != null){
				remain = transferItemTo(remain, target);
			}
		}
		
		slot.func_75215_d(remain);
		return null;
	}

	//Progress bar values are only received on the client
	@SideOnly(Side.CLIENT)
	public void func_75137_b(int index, int value){
		this.onProgressUpdate(index, value);
	}
	
}
