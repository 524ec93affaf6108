/*
 * Fills the fabricator's recipe grid from a recipe that NEI shows. It clears every recipe slot
 * first, so ingredients from an earlier recipe do not linger. Each ingredient then goes into the
 * slot whose position matches its translated position, and the container is told to send the
 * result.
 */
package hu.pelnerio.automation.client.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.IRecipeHandler;

import hu.pelnerio.automation.inventory.ContainerFabricator;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

public class NEIFabricatorOverlay implements IOverlayHandler {

	public static NEIFabricatorOverlay INSTANCE = new NEIFabricatorOverlay();
	
	@Override
	public void overlayRecipe(GuiContainer gui, IRecipeHandler recipe, int recipeIndex, boolean shift) {
		ContainerFabricator container = (ContainerFabricator) gui.field_147002_h;
		
		List<PositionedStack> items = recipe.getIngredientStacks(recipeIndex);

		//Reset fill
		for (Slot slot : container.recipe)
			slot.func_75215_d(null);

		//Fill slots
		for (PositionedStack stack : items) {
			// NEI positions are relative to the recipe view, and these offsets map them onto
			// container slot coordinates. For example, relx 25 and rely 6 become slot position
			// 17,18.
			int xPos = stack.relx - 25 + 17;
			int yPos = stack.rely - 6 + 18;

			// The first slot at a matching position takes the ingredient. An ingredient with no
			// slot at its position is simply not placed.
			for (Slot slot : container.recipe) {
				if (xPos == slot.field_75223_e && yPos == slot.field_75221_f) {
					slot.func_75215_d(stack.item);
					break;
				}
			}
		}
		
		// Called once, after clearing and filling, so the container sees the finished grid.
		container.sendRecipe();
	}

}
