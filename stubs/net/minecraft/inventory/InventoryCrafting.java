// Stand-in for Minecraft 1.7.10's InventoryCrafting: a crafting grid.
package net.minecraft.inventory;

public class InventoryCrafting extends InventoryBasic {

	public InventoryCrafting(Container handler, int width, int height) {
		super("container.crafting", width * height);
	}
}
