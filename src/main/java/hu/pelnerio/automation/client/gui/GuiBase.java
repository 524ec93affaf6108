/*
 * Base screen that hosts a tree of widgets under one WidgetRoot placed at the panel's offset. The
 * background pass only calls renderBackground. The foreground pass draws renderForeground, then
 * asks the root which widget lies under the mouse and moves the isHovered flag to it. It then
 * renders the widgets and, when NEI is absent, builds and draws the hovered widget's tooltip
 * itself. Clicks go to the widgets first and reach the container only when no widget returns
 * itself.
 */
package hu.pelnerio.automation.client.gui;

import codechicken.nei.guihook.IContainerTooltipHandler;

import cpw.mods.fml.common.Optional;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.client.gui.widget.WidgetBase;
import hu.pelnerio.automation.client.gui.widget.WidgetRoot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

@Optional.Interface(iface = "codechicken.nei.guihook.IContainerTooltipHandler", modid = "NotEnoughItems")
public abstract class GuiBase extends GuiContainer implements IContainerTooltipHandler {

    /**
     * Shared buffer reused every frame; it is cleared right after drawing, so lines never pile up
     * across frames.
     */
    private static final List<String> tooltip = new ArrayList<String>();
    protected WidgetRoot root = new WidgetRoot(0, 0);
    /**
     * Widget found under the cursor in the last foreground pass; holding it lets the flag be moved
     * without scanning every widget.
     */
    protected WidgetBase hover;

    public GuiBase(Container container) {
        super(container);
    }


    public int getX() {
        return field_147003_i;
    }

    public int getY() {
        return field_147009_r;
    }

    public void addWidget(WidgetBase widget) {
        root.addChild(widget);
    }

    public List<WidgetBase> getWidgets() {
        return root.getChildren();
    }


    protected void renderBackground() {

    }

    protected void renderForeground() {

    }

    /**
     * Final, so subclasses draw through renderBackground instead.
     */
    protected final void func_146976_a(float delta, int mX, int mY) {
        renderBackground();
    }

    @Override
    protected final void func_146979_b(int mX, int mY) {
        super.func_146979_b(mX, mY);

        renderForeground();

        //Convert mouse to local coordinates
        int x = mX - field_147003_i;
        int y = mY - field_147009_r;

        // The widget returned for the local point with button -1 is taken as the one under the
        // cursor, or null if none.
        WidgetBase over = root.postMouseEvent(x, y, -1);
        // Flags change only when the target changes, so at most one widget seen through this path
        // is marked hovered.
        if (hover != over) {

            if (hover != null) {
                hover.isHovered = false;
            }

            if (over != null) {
                over.isHovered = true;
            }

            hover = over;
        }

        // Colour is reset and depth and lighting are turned off so widgets draw flat on top; both
        // are turned back on at the end for later rendering.
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);

        root.render();

        // With NEI loaded, NEI calls handleTooltip through the interface itself, so it is called
        // here only when NEI is missing.
        if (!CommonProxy.isNEILoaded) {
            handleTooltip(this, mX, mY, tooltip);

            if (!tooltip.isEmpty()) {
                drawHoveringText(tooltip, x, y, field_146289_q);
                tooltip.clear();
            }
        }

        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_LIGHTING);
    }


    @Override
    protected void func_73864_a(int mX, int mY, int button) {
        int x = mX - field_147003_i;
        int y = mY - field_147009_r;

        // A null result means no widget took the click, so the normal container handling runs.
        if (root.postMouseEvent(x, y, button) == null) {
            super.func_73864_a(mX, mY, button);
        }
    }

    /* NEI Hooks */

    @Override
    public List<String> handleTooltip(GuiContainer gui, int mousex, int mousey, List<String> currenttip) {
        // The hovered widget appends its lines to the caller's list, and the same list is
        // returned.
        if (hover != null) {
            hover.addTooltip(currenttip);
        }
        return currenttip;
    }

    @Override
    public List<String> handleItemTooltip(GuiContainer gui, ItemStack itemstack, int mousex, int mousey, List<String> currenttip) {
        return currenttip;
    }

    @Override
    public List<String> handleItemDisplayName(GuiContainer gui, ItemStack itemstack, List<String> currentName) {
        return currentName;
    }


}
