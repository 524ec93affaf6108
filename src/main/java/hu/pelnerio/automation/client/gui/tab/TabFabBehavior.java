/*
 * Behaviour tab showing the six craft modes as a 3×2 grid of icons. A mode's number is its index
 * in icons. A click sets target.craftMode to that index and marks only the clicked icon active.
 */
package hu.pelnerio.automation.client.gui.tab;

import hu.pelnerio.automation.client.gui.widget.WidgetBase;
import hu.pelnerio.automation.client.gui.widget.WidgetIcon;
import hu.pelnerio.automation.client.gui.widget.WidgetTabs;
import hu.pelnerio.automation.tile.TileFabricator;

public class TabFabBehavior extends TabBase {

    private TileFabricator target;

    /**
     * Order matters: the array index is the mode value written to and read from craftMode.
     */
    private WidgetIcon[] icons = new WidgetIcon[6];

    public TabFabBehavior(TileFabricator target, WidgetTabs parent) {
        super(parent, "eauto.tab.fabBehavior", 0xFFD53030);
        this.target = target;

        tabWide = 112;
        tabTall = 72;

        int x = 24;
        // Icons sit on a 20 px grid from (24, 24), so the sixth icon lands at (64, 44).
        int y = 24;

        addChild(icons[0] = new WidgetIcon(x, y, WidgetIcon.ICON_ENABLED, 9, "eauto.fab.mode.always"));
        addChild(icons[1] = new WidgetIcon(x + 20, y, WidgetIcon.ICON_ENABLED, 10, "eauto.fab.mode.rsLow"));
        addChild(icons[2] = new WidgetIcon(x + 40, y, WidgetIcon.ICON_ENABLED, 11, "eauto.fab.mode.rsHigh"));

        addChild(icons[3] = new WidgetIcon(x, y + 20, WidgetIcon.ICON_ENABLED, 12, "eauto.fab.mode.rsPulse"));
        addChild(icons[4] = new WidgetIcon(x + 20, y + 20, WidgetIcon.ICON_ENABLED, 13, "eauto.fab.mode.onDemand"));
        addChild(icons[5] = new WidgetIcon(x + 40, y + 20, WidgetIcon.ICON_ENABLED, 14, "eauto.fab.mode.supply"));

        // craftMode.value must lie in 0-5 to index this array.
        icons[target.craftMode.value].icon = WidgetIcon.ICON_ACTIVE;
    }

    @Override
    protected void onChildClicked(WidgetBase child, int x, int y, int button) {
        // Every icon is visited, so the previous active mark is cleared in the same loop that sets
        // the new one.
        for (int index = 0; index < icons.length; index++) {
            WidgetIcon icon = icons[index];
            if (icon == child) {
                target.craftMode.set(index);
                icon.icon = WidgetIcon.ICON_ACTIVE;
            } else {
                icon.icon = WidgetIcon.ICON_ENABLED;
            }
        }
    }

    @Override
    public void renderIcon() {
        WidgetIcon.drawIcon(xPos, yPos + 2, 5, 0);
    }

    @Override
    public void renderBackground() {
        // A darker panel is drawn behind the icon grid before the label.
        setColor(0xFF5C2020);
        drawRect(xPos + 22, yPos + 22, 62, 42);

        super.renderBackground();

    }
}
