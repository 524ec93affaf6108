/*
 * Lays out the balancer screen: a 3 by 3 grid of copy slots over the balancer's balanced
 * inventory, then the player's main inventory and hotbar.
 */
package hu.pelnerio.automation.inventory;

import hu.pelnerio.automation.inventory.slot.SlotFakeCopy;
import hu.pelnerio.automation.tile.TileInvBalancer;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerBalancer extends ContainerBase {

	public ContainerBalancer(TileInvBalancer balancer, InventoryPlayer player) {
		
		for(int y = 0; y < 3; y++){
			for(int x = 0; x < 3; x++){
				
				func_75146_a(
						new SlotFakeCopy(balancer.balanced, x + y * 3, 62 + x * 18,	 17 + y * 18));
				
			}
		}
		
		//Player inventory
		addSlotGrid(8, 84,  3, 9, player, 9);
		// Player indices 9 to 35 form the three main rows; indices 0 to 8, the hotbar, sit below
		// them.
		addSlotGrid(8, 142, 1, 9, player, 0);
	}

}
