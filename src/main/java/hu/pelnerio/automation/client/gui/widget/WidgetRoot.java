/*
 * Holds child widgets in insertion order, draws them translated by its own position, and routes
 * mouse events to the children that contain the point. Coordinates are converted to child-local
 * before an event is passed on. If no child takes an event, the root falls back to the base
 * behaviour.
 */
package hu.pelnerio.automation.client.gui.widget;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class WidgetRoot extends WidgetBase {
	
	protected List<WidgetBase> children = new ArrayList<WidgetBase>(4);

	public WidgetRoot(int x, int y) {
		super(x, y, 0, 0);
	}

	public WidgetRoot(int x, int y, int wide, int tall) {
		super(x, y, wide, tall);
	}
	
	public void addChild(WidgetBase child) {
		children.add(child);
	}
	
	public List<WidgetBase> getChildren() {
		return children;
	}
	
	public WidgetBase getChildAt(int x, int y) {
		// When children overlap, the first one added wins. x and y are in the same space as the
		// children's positions.
		for(WidgetBase widget : children) {
			if(widget.isPointInside(x, y)) {
				return widget;
			}
		}
		
		return null;
	}
	
	@Override
	public WidgetBase postMouseEvent(int mX, int mY, int event) {
		for(WidgetBase widget : children) {
			if(widget.isPointInside(mX, mY)) {
				int lX = mX - widget.xPos;
				int lY = mY - widget.yPos;
				
				WidgetBase handler = widget.postMouseEvent(lX, lY, event);
				
				// onChildClicked runs for every real click on a child that contains the point,
				// even when that child returned null. In that case the loop goes on to later
				// overlapping children.
				if(event != -1) {
					onChildClicked(widget, lX, lY, event);
				}

				if(handler != null) {
					return handler;
				}
			}
		}
		
		// With no taker, a -1 event returns this root; any other event goes to onMouseClick.
		return super.postMouseEvent(mX, mY, event);
	}
	
	protected void onChildClicked(WidgetBase child, int x, int y, int button) {}
	
	@Override
	public void render() {
		
		GL11.glPushMatrix();
		// Children are drawn relative to this root, and the push/pop keeps the translation from
		// reaching later drawing.
		GL11.glTranslatef(xPos, yPos, 0);
		
		for(WidgetBase child : children) {
			child.render();
		}
		
		GL11.glPopMatrix();
	}
}
