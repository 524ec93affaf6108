// Stand-in for NEI's IRecipeHandler.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.List;

/**
 * Declares only getIngredientStacks, unlike NEI's interface, which has many more methods.
 */
public interface IRecipeHandler {

	List<PositionedStack> getIngredientStacks(int recipe);
}
