/*
 * Draws the balancer's screen: the background texture fills the panel, then the localized block
 * title and the inventory label are written in the foreground pass.
 */
package hu.pelnerio.automation.client.gui;

import hu.pelnerio.automation.client.gui.widget.WidgetBase;

import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

public class GuiBalancer extends GuiBase {

    private static final ResourceLocation background = new ResourceLocation("eauto", "textures/gui/balancer.png");

    public GuiBalancer(Container container) {
        super(container);
    }

    @Override
    protected void renderBackground() {
        WidgetBase.resetColor();
        WidgetBase.bindTexture(background);

        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

    @Override
    protected void renderForeground() {
        String local = StatCollector.func_74838_a("tile.eauto.invBalancer.name");

        field_146289_q.func_78276_b(local, 8, 6, 0xFF404040);
        // The inventory label sits at field_147000_g - 94, so it stays a fixed distance above the
        // panel's bottom whatever height the panel has.
        field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, field_147000_g - 96 + 2, 0xFF404040);
    }
}
