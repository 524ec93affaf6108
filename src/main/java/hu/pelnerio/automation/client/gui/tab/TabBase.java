/*
 * Collapsible tab widget, 22 px square when closed, that grows to tabWide×tabTall when opened.
 * Each tab registers with its WidgetTabs strip on construction, and toggle shuts every tab through
 * the owner before opening one. Each render draws the frame, moves the size a quarter of the way
 * to its target and asks the owner to lay out again. Label and children appear only once fully
 * open.
 */
package hu.pelnerio.automation.client.gui.tab;

import hu.pelnerio.automation.client.gui.widget.WidgetRoot;
import hu.pelnerio.automation.client.gui.widget.WidgetTabs;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.StatCollector;

public class TabBase extends WidgetRoot {

    private static final int CLOSED_SIZE = 22;

    private WidgetTabs owner;

    /**
     * Fractional sizes keep the easing smooth; wide and tall hold the rounded copies that are
     * drawn.
     */
    private double dWide;
    private double dTall;

    protected int tabWide = 100;
    protected int tabTall = 120;

    public int tabColor = WHITE;
    public int labelColor = 0xFFE1C92F;
    public String tabLabel;

    protected boolean isAnimating;
    protected boolean isOpen;

    public TabBase(WidgetTabs parent, String label, int color) {
        super(0, 0, CLOSED_SIZE, CLOSED_SIZE);

        //Register ourselves
        owner = parent;
        owner.addTab(this);

        tabLabel = label;
        tabColor = color;

        dWide = wide;
        dTall = tall;
    }


    public void toggle() {
        // isOpen is read before closeTabs runs; only a tab that was closed opens afterwards, so
        // clicking an open tab just closes it.
        boolean wasOpen = isOpen;

        owner.closeTabs();

        if (!wasOpen) {
            isAnimating = true;
            isOpen = true;
        }
    }

    public void close() {
        isAnimating = true;
        isOpen = false;
    }


    @Override
    public boolean onMouseClick(int x, int y, int button) {

        // Only clicks in the 22 px header strip toggle the tab; other clicks return false.
        if (y < CLOSED_SIZE) {
            toggle();
            return true;

        } else return false;
    }


    public void renderIcon() {

    }

    public void renderBackground() {
        drawString(StatCollector.func_74838_a(tabLabel), xPos + 20, yPos + 8, labelColor);
    }

    @Override
    public final void render() {
        setColor(tabColor);
        renderTab(xPos, yPos, wide, tall, owner.isLeftAligned());

        resetColor();
        renderIcon();

        if (isAnimating) {
            double targetWide = isOpen ? tabWide : CLOSED_SIZE;
            double targetTall = isOpen ? tabTall : CLOSED_SIZE;

            // Each frame covers a quarter of the remaining gap: opening from 22 toward 100 gives
            // 41.5, shown as 42, then 56.125, shown as 56.
            dWide += (targetWide - dWide) / 4;
            dTall += (targetTall - dTall) / 4;

            wide = (int) Math.round(dWide);
            tall = (int) Math.round(dTall);

            // Animation ends once the rounded sizes reach the target; the gap shrinks by a quarter
            // each frame, so it soon drops under 0.5 and rounds onto it.
            if ((wide == targetWide) && (tall == targetTall)) {
                isAnimating = false;
            }

            // Relayout runs on every animated frame so sibling tabs follow the changing size.
            owner.updateLayout();
        }


        // Contents stay hidden while the size is changing, so they never draw outside a half-open
        // frame.
        if (!isAnimating && isOpen) {
            renderBackground();
            resetColor();
            super.render();
        }
    }

    /**
     * Draws the frame as textured quads from edgeTex: body, top and bottom strips, two 8 px
     * corners and an outer edge column. isLeft picks the first texture column and moves the body
     * right to leave room for the edge on the left.
     */
    public static void renderTab(int x, int y, int wide, int tall, boolean isLeft) {
        bindTexture(edgeTex);

        double zLevel = 0.0D;
        double uBase = 0.25;

        if (isLeft) {
            uBase = 0.0;

            //Leave room for the edge on the left
            x += 8;
        }

        //Move top side inwards
        y += 8;

        //Shrink dimensions
        wide -= 8;
        // Height loses 16 for the 8 px top and bottom strips, width only 8 for the single outer
        // edge; a closed 22 px tab gets a 14×6 body.
        tall -= 16;

        Tessellator tess = Tessellator.field_78398_a;
        tess.func_78382_b();

        //MAIN SECTION
        tess.func_78374_a(x, y + tall, zLevel, 0.75, 1.0);
        tess.func_78374_a(x + wide, y + tall, zLevel, 0.75, 0.0);
        tess.func_78374_a(x + wide, y, zLevel, 0.75, 0.0);
        tess.func_78374_a(x, y, zLevel, 0.75, 1.0);

        //TOP SIDE
        tess.func_78374_a(x, y, zLevel, 0.75, 1.0);
        tess.func_78374_a(x + wide, y, zLevel, 0.75, 0.0);
        tess.func_78374_a(x + wide, y - 8, zLevel, 0.5, 0.0);
        tess.func_78374_a(x, y - 8, zLevel, 0.5, 1.0);

        //BOTTOM SIDE
        y += tall;
        tess.func_78374_a(x, y + 8, zLevel, 1, 1.0);
        tess.func_78374_a(x + wide, y + 8, zLevel, 1, 0.0);
        tess.func_78374_a(x + wide, y, zLevel, 0.75, 0.0);
        tess.func_78374_a(x, y, zLevel, 0.75, 1.0);

        //BOTTOM CORNER
        if (!isLeft) {
            // For a right-aligned tab x moves to the far side, so the corners and edge, drawn from
            // x - 8 to x, fill the 8 px past the body.
            x += wide + 8;
        }
        tess.func_78374_a(x - 8, y + 8, zLevel, uBase, 1.0);
        tess.func_78374_a(x, y + 8, zLevel, uBase + 0.25, 1.0);
        tess.func_78374_a(x, y, zLevel, uBase + 0.25, 0.5);
        tess.func_78374_a(x - 8, y, zLevel, uBase, 0.5);

        //TOP CORNER
        y -= tall;
        tess.func_78374_a(x - 8, y, zLevel, uBase, 0.5);
        tess.func_78374_a(x, y, zLevel, uBase + 0.25, 0.5);
        tess.func_78374_a(x, y - 8, zLevel, uBase + 0.25, 0.0);
        tess.func_78374_a(x - 8, y - 8, zLevel, uBase, 0.0);

        //OUTER EDGE
        tess.func_78374_a(x - 8, y + tall, zLevel, uBase + 0.5, 1.0);
        tess.func_78374_a(x, y + tall, zLevel, uBase + 0.75, 1.0);
        tess.func_78374_a(x, y, zLevel, uBase + 0.75, 0.0);
        tess.func_78374_a(x - 8, y, zLevel, uBase + 0.5, 0.0);


        tess.func_78381_a();
    }
}
