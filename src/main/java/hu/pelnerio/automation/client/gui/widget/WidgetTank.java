/*
 * Shows an IFluidTank as an 18x62 gauge. A background is drawn from the widget texture, then the
 * fluid's icon is tiled and tinted with its color from the bottom, to a height proportional to the
 * fill. An overlay from the same texture is drawn on top. The tooltip gives the fluid name when
 * the tank is not empty, and always gives the amount over the capacity.
 */
package hu.pelnerio.automation.client.gui.widget;

import hu.pelnerio.automation.util.RenderUtil;

import java.util.List;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

import org.lwjgl.opengl.GL11;

public class WidgetTank extends WidgetBase {

	private IFluidTank tank;

	public WidgetTank(int x, int y, IFluidTank tank) {
		super(x, y, 18, 62);
		this.tank = tank;
	}
	
	@Override
	public void addTooltip(List<String> lines) {
		FluidStack stack = tank.getFluid();
		int amount = tank.getFluidAmount();
		
		if(stack != null && amount > 0) {
			lines.add(stack.getFluid().getLocalizedName());
		}
		
		// This line is added even when the tank is empty.
		lines.add(amount + "/" + tank.getCapacity() + " mB");
	}
	
	@Override
	public void render() {
		resetColor();
		
		final int x = xPos, y = yPos;
		
		bindTexture(widgetTex);
		// The background is taken from pixel (198, 72) and the overlay from the 18-wide cell
		// beside it at (216, 72).
		drawTexturedRect(x, y, wide, tall, 198, 72);
		
		//Render fluid
		FluidStack stack = tank.getFluid();
		if(stack != null && stack.amount > 0) {
			Fluid fluid = stack.getFluid();

			RenderUtil.bindBlockTexture();
			RenderUtil.setColor3ub(fluid.getColor(stack));

			double frac = (double) stack.amount / tank.getCapacity();
			
			//Round to pixels
			int height = (int) Math.round(frac * tall);
			
			GL11.glEnable(GL11.GL_BLEND);
			
			// Example: 4000 of 16000 mB gives frac 0.25 and height round(15.5) = 16. The fluid
			// then starts at y + 47 and is passed a height of 14.
			RenderUtil.drawTiledIcon(x + 1, y + 1 + tall - height, wide - 2, height - 2, fluid.getIcon(stack));
			
			GL11.glDisable(GL11.GL_BLEND);
			RenderUtil.setColor3ub(0xFFFFFF);
		}
		// The texture is bound again because RenderUtil.bindBlockTexture switched away from it,
		// and the tint was already restored with 0xFFFFFF.
		bindTexture(widgetTex);
		drawTexturedRect(x, y, wide, tall, 216, 72);
	}
}
