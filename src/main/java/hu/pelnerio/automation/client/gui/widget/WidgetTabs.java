/*
 * Stacks a fixed number of tabs in a vertical column. It registers itself and each tab as children
 * of the owning root, so the tabs get their own mouse events and drawing. Tabs are placed 1 pixel
 * apart, and with left alignment they are pushed against a right edge that stays fixed. The strip
 * itself draws nothing and never claims an event.
 */
package hu.pelnerio.automation.client.gui.widget;

import hu.pelnerio.automation.client.gui.tab.TabBase;

public class WidgetTabs extends WidgetBase {

	private static final int TAB_OFFSET = 1;
	
	private WidgetRoot owner;

	private boolean isLeftAligned;
	
	private TabBase[] tabs;
	private int count;
	
	public WidgetTabs(WidgetRoot parent, int x, int y, int count, boolean isLeft) {
		super(x, y, 0, 0);
		isLeftAligned = isLeft;
		
		// The capacity is fixed here. Adding more than count tabs throws
		// ArrayIndexOutOfBoundsException.
		tabs = new TabBase[count];
		
		owner = parent;
		owner.addChild(this);
	}
	
	public void addTab(TabBase tab) {
		tabs[count++] = tab;
		owner.addChild(tab);

		updateLayout();
	}
	
	public boolean isLeftAligned() {
		return isLeftAligned;
	}
	
	public void closeTabs() {
		for(int index = 0; index < count; index++) {
			tabs[index].close();
		}
	}
	
	public void updateLayout() {
		// The width never drops below 22 and grows to the widest tab.
		int sizeX = 22, sizeY = 0;
		for(int index = 0; index < count; index++) {
			TabBase tab = tabs[index];
			
			tab.xPos = xPos;
			tab.yPos = yPos + sizeY;
			
			sizeX = Math.max(sizeX, tab.wide);
			// Example: tabs 20 and 30 tall sit at yPos and yPos + 21, and the strip becomes 52
			// tall.
			sizeY += tab.tall + TAB_OFFSET;
		}
		
		if(isLeftAligned) {
			// Since xPos is set to xTarget - sizeX and wide to sizeX, xPos + wide keeps the same
			// right edge on every relayout. That edge starts at the constructor's x, because wide
			// begins at 0.
			int xTarget = xPos + wide;
			
			for(int index = 0; index < count; index++) {
				TabBase tab = tabs[index];
				tab.xPos = xTarget - tab.wide;
			}
			
			xPos = xTarget - sizeX;
		}
		
		wide = sizeX;
		tall = sizeY;
	}
	
	@Override
	public WidgetBase postMouseEvent(int mX, int mY, int event) {
		//Nothing!
		return null;
	}
	
	@Override
	public void render() {
	}
}
