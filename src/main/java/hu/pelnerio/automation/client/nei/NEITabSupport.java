/*
 * Tells NEI to hide item-panel slots that overlap the tab widgets of the mod's GuiBase screens.
 * Every other hook either passes the incoming value through, returns null or reports nothing
 * handled.
 */
package hu.pelnerio.automation.client.nei;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;
import codechicken.nei.api.TaggedInventoryArea;

import hu.pelnerio.automation.client.gui.GuiBase;
import hu.pelnerio.automation.client.gui.tab.TabBase;
import hu.pelnerio.automation.client.gui.widget.WidgetBase;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public class NEITabSupport implements INEIGuiHandler {

	public static NEITabSupport INSTANCE = new NEITabSupport();
	
	@Override
	public boolean hideItemPanelSlot(GuiContainer gui, int x, int y, int w, int h) {
		
		// Screens that are not GuiBase never hide a slot.
		if (gui instanceof GuiBase) {
			// Widget bounds are relative to the GUI's origin. The slot rectangle is therefore
			// shifted from screen space by the GUI's position before the test, and its width and
			// height stay unchanged.
			GuiBase active = (GuiBase) gui;
			
			//Translate coordinates
			x -= active.getX();
			y -= active.getY();
			
			for (WidgetBase widget : active.getWidgets()) {
				// Only tabs count, so other widgets may overlap the panel without hiding a slot.
				if (widget instanceof TabBase) {
					// Returns at the first tab that overlaps.
					if (widget.intersectsWith(x, y, w, h))
						return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public VisiblityData modifyVisiblity(GuiContainer gui, VisiblityData currVisibility) {
		return currVisibility; //Unused
	}

	@Override
	public Iterable<Integer> getItemSpawnSlots(GuiContainer gui, ItemStack item) {
		return null; //Unused
	}

	@Override
	public List<TaggedInventoryArea> getInventoryAreas(GuiContainer gui) {
		return null; //TODO: Maybe tag some of the slots?
	}

	@Override
	public boolean handleDragNDrop(GuiContainer gui, int mousex, int mousey, ItemStack draggedStack, int button) {
		// Reports the drop as not handled.
		return false; //Do nothing
	}

}
