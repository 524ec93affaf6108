// Stand-in for Minecraft 1.7.10's ShapedRecipes: a shape that matches at any offset of the 3x3 grid, also mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {

	/** Damage value that accepts any meta. */
	public static final int WILDCARD = 32767;

	public final int width, height;
	public final ItemStack[] items;
	private final ItemStack output;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
		this.width = width;
		this.height = height;
		this.items = items;
		this.output = output;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world) {
		for (int dx = 0; dx <= 3 - width; dx++) {
			for (int dy = 0; dy <= 3 - height; dy++) {
				if (matches(grid, dx, dy, false) || matches(grid, dx, dy, true)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean matches(InventoryCrafting grid, int dx, int dy, boolean mirror) {
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				int lx = x - dx, ly = y - dy;
				ItemStack wanted = null;
				if (lx >= 0 && ly >= 0 && lx < width && ly < height) {
					wanted = items[(mirror ? width - lx - 1 : lx) + ly * width];
				}
				// This reads the grid as three wide, where the game reads by row and column of the
				// grid's own width, so a 2x2 grid also matches there.
				ItemStack found = grid.func_70301_a(x + y * 3);
				if (wanted == null || found == null) {
					if (wanted != found) {
						return false;
					}
				} else if (wanted.func_77973_b() != found.func_77973_b()
						|| (wanted.func_77960_j() != WILDCARD && wanted.func_77960_j() != found.func_77960_j())) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid) {
		return output.func_77946_l();
	}

	@Override
	public ItemStack getRecipeOutput() {
		return output;
	}
}
