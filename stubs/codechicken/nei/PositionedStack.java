// Stand-in for NEI's PositionedStack: an item at its place in a recipe view.
package codechicken.nei;

import net.minecraft.item.ItemStack;

public class PositionedStack {

	public ItemStack item;
	public int relx, rely;

	public PositionedStack(Object item, int x, int y) {
		this.item = (ItemStack) item;
		this.relx = x;
		this.rely = y;
	}
}
