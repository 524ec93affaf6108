/*
 * Callback for code that must react when a given inventory changes.
 */
package hu.pelnerio.automation.inventory;

import net.minecraft.inventory.IInventory;

public interface IInventoryListener {

	void onInventoryChanged(IInventory inventory);
	
}
