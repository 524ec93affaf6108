/*
 * Fabricator screen that adds a tank widget hanging off the panel's left side. It draws that
 * tank's 28×80 frame from the texture still bound by the parent's background pass.
 */
package hu.pelnerio.automation.client.gui;

import hu.pelnerio.automation.client.gui.widget.WidgetTank;
import hu.pelnerio.automation.inventory.ContainerFabricator;
import hu.pelnerio.automation.tile.TileFabricatorFluid;

public class GuiFabricatorFluid extends GuiFabricator {

    private TileFabricatorFluid tile;

    public GuiFabricatorFluid(ContainerFabricator container) {
        super(container);
        tile = (TileFabricatorFluid) container.tile;

        addWidget(new WidgetTank(-14, 9, tile.tank));
    }

    @Override
    protected void renderBackground() {
        super.renderBackground();

        int x = field_147003_i;
        int y = field_147009_r;
        
        func_73729_b(x - 21, y, 228, 0, 28, 80);
    }

}
