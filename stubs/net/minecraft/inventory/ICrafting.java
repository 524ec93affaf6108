// Stand-in for Minecraft 1.7.10's ICrafting: a listener of a container's slots and progress bars.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ICrafting {

	void sendSlotContents(Container container, int slot, ItemStack item);

	void func_71112_a(Container container, int index, int value);
}
