// Stand-in for NEI's ShapedRecipeHandler: the crafting view of the shaped recipes that give an item.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;

public class ShapedRecipeHandler implements IRecipeHandler {

	private final List<ShapedRecipes> recipes = new ArrayList<ShapedRecipes>();

	public ShapedRecipeHandler(Item result) {
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b()) {
			// Only ShapedRecipes matched by item alone are collected; NEI's own handler also shows
			// ore-dictionary shaped recipes.
			if (recipe instanceof ShapedRecipes && ((IRecipe) recipe).getRecipeOutput().func_77973_b() == result) {
				recipes.add((ShapedRecipes) recipe);
			}
		}
	}

	public int numRecipes() {
		return recipes.size();
	}

	@Override
	public List<PositionedStack> getIngredientStacks(int index) {
		ShapedRecipes recipe = recipes.get(index);
		List<PositionedStack> stacks = new ArrayList<PositionedStack>();
		for (int y = 0; y < recipe.height; y++) {
			for (int x = 0; x < recipe.width; x++) {
				ItemStack item = recipe.items[x + y * recipe.width];
				if (item != null) {
					// A stack that accepts any meta is shown as its first one.
					stacks.add(new PositionedStack(new ItemStack(item.func_77973_b(), 1,
							item.func_77960_j() == ShapedRecipes.WILDCARD ? 0 : item.func_77960_j()), 25 + 18 * x, 6 + 18 * y));
				}
			}
		}
		return stacks;
	}
}
