// Stand-in for NEI's API: the registered gui and overlay handlers, the "?" overlay button and the item panel's hidden slots.
package codechicken.nei.api;

import codechicken.nei.recipe.IRecipeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.inventory.GuiContainer;

public class API {

	private static final List<INEIGuiHandler> guiHandlers = new ArrayList<INEIGuiHandler>();
	private static final Map<String, IOverlayHandler> overlays = new HashMap<String, IOverlayHandler>();

	public static void registerNEIGuiHandler(INEIGuiHandler handler) {
		guiHandlers.add(handler);
	}

	public static void registerGuiOverlayHandler(Class<? extends GuiContainer> gui, IOverlayHandler handler, String ident) {
		overlays.put(gui.getName() + "/" + ident, handler);
	}

	/** The "?" button of a recipe view: the overlay handler registered for the open screen's class under ident, if any. */
	public static boolean overlay(GuiContainer gui, String ident, IRecipeHandler recipe, int index) {
		IOverlayHandler handler = overlays.get(gui.getClass().getName() + "/" + ident);
		if (handler == null) {
			return false;
		}
		handler.overlayRecipe(gui, recipe, index, false);
		return true;
	}

	/** The item panel fills the screen right of the gui with 18 px slots; gives how many of them a gui handler hides, and how many there are. */
	public static int[] hiddenPanelSlots(GuiContainer gui) {
		int hidden = 0, total = 0;
		for (int x = gui.getGuiLeft() + gui.getXSize() + 4; x + 18 <= gui.width; x += 18) {
			for (int y = 16; y + 18 <= gui.height - 16; y += 18, total++) {
				for (INEIGuiHandler handler : guiHandlers) {
					if (handler.hideItemPanelSlot(gui, x, y, 18, 18)) {
						hidden++;
						break;
					}
				}
			}
		}
		return new int[] { hidden, total };
	}
}
