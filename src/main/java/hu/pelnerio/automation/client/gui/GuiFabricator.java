/*
 * Screen for the fabricator, with a 176×212 panel and a tab strip holding the behaviour tab. The
 * background pass draws the texture, tints each of the nine crafting slots from two-bit states
 * packed into target.itemState, then draws the progress arrow from container.progress or a waiting
 * sprite. The foreground pass writes the title and inventory label.
 */
package hu.pelnerio.automation.client.gui;

import hu.pelnerio.automation.client.gui.tab.TabFabBehavior;
import hu.pelnerio.automation.client.gui.widget.WidgetBase;
import hu.pelnerio.automation.client.gui.widget.WidgetTabs;
import hu.pelnerio.automation.inventory.ContainerFabricator;
import hu.pelnerio.automation.tile.TileFabricator;

import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

public class GuiFabricator extends GuiBase {

    private static final ResourceLocation background = new ResourceLocation("eauto", "textures/gui/fabricator.png");

    /**
     * Kept with its own type so renderBackground can read progress.
     */
    private ContainerFabricator container;
    private TileFabricator target;

    private WidgetTabs tabs;

    public GuiFabricator(ContainerFabricator container) {
        super(container);
        this.container = container;

        target = container.tile;

        // The size is set before the tabs are built because WidgetTabs receives field_146999_f.
        field_146999_f = 176;
        field_147000_g = 212;

        tabs = new WidgetTabs(root, field_146999_f, 8, 1, false);

        // No reference is kept because TabBase registers the tab with the strip in its
        // constructor.
        new TabFabBehavior(target, tabs);
    }

    @Override
    protected void renderBackground() {
        WidgetBase.resetColor();
        WidgetBase.bindTexture(background);

        int x = field_147003_i;
        int y = field_147009_r;

        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);

        // Each slot takes two bits, slot 0 lowest; a value of 6 (binary 0110) gives slot 0 state
        // 2, slot 1 state 1 and the rest 0.
        int itemFlags = target.itemState.value;
        // Zero means no slot needs a tint, so the loop is skipped.
        if (itemFlags != 0) {
            for (int index = 0; index < 9; index++) {
                int itemState = itemFlags & 3;

                if (itemState != 0) {
                    // The slot for crafter position index gives the pixel position of the tint.
                    Slot slot = field_147002_h.func_75147_a(target.crafter, index);

                    int sX = field_147003_i + slot.field_75223_e;
                    int sY = field_147009_r + slot.field_75221_f;

                    // A state that matches none of the cases keeps color 0.
                    int color = 0;
                    switch (itemState) {
                        case TileFabricator.ITEM_MISSING:
                            color = 0xFFBC3D28;
                            break;
                        case TileFabricator.ITEM_CRAFTABLE:
                        case TileFabricator.ITEM_REQUESTED:
                            color = 0xFFE0C92C;
                            break;
                    }

                    func_73734_a(sX, sY, sX + 16, sY + 16, color);
                }

                // Shifting by two bits brings the next slot's state into the low bits for the next
                // pass.
                itemFlags = itemFlags >> 2;
            }
        }

        WidgetBase.resetColor();
        // A waiting fabricator draws the full 24-px sprite from the second row. Otherwise the
        // width follows progress 0-100; for example, 50 gives 12 px.
        if (target.craftStage.value == TileFabricator.ST_WAITING) {
            func_73729_b(x + 76, y + 48, field_146999_f, 16, 24, 16);
        } else {
            // The result is truncated, so 99 gives 23 px and the bar is full only at 100.
            int barWide = (int) (24 * container.progress / 100.0);
            func_73729_b(x + 76, y + 48, field_146999_f, 0, barWide, 16);
        }
    }

    @Override
    protected void renderForeground() {
        String local = StatCollector.func_74838_a("tile.eauto.fabricator.name");

        field_146289_q.func_78276_b(local, 8, 6, 0xFF404040);
        // 118 equals 212 - 96 + 2, the same offset GuiBalancer computes from its height.
        field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, 118, 0xFF404040);
    }

}
