// Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 slots (0-8 the hotbar), the held slot and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic {

	public int currentItem;
	/** The stack held on the mouse cursor while a container is open. */
	public ItemStack cursor;

	public InventoryPlayer() {
		super("container.inventory", 36);
	}

	public ItemStack getHeld() {
		return items[currentItem];
	}

	public void setHeld(ItemStack item) {
		items[currentItem] = item;
	}

	/** The first empty slot, or -1. */
	public int firstEmpty() {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				return slot;
			}
		}
		return -1;
	}
}
