// Stand-in for Minecraft 1.7.10's GuiContainer: centres the screen, draws its layers and slot items, and clicks the slot under the mouse.
package net.minecraft.client.gui.inventory;

import codechicken.nei.guihook.IContainerTooltipHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {

	public Container field_147002_h;
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected int field_147003_i, field_147009_r;

	public GuiContainer(Container container) {
		this.field_147002_h = container;
	}

	@Override
	public void initGui() {
		field_147003_i = (width - field_146999_f) / 2;
		field_147009_r = (height - field_147000_g) / 2;
	}

	protected abstract void func_146976_a(float partial, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partial) {
		func_146976_a(partial, mouseX, mouseY);
		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i, field_147009_r, 0);
		for (Object entry : field_147002_h.field_75151_b) {
			Slot slot = (Slot) entry;
			ItemStack item = slot.func_75211_c();
			if (item != null) {
				Minecraft.draw("item " + item + " in slot " + slot.slotNumber + " at " + (field_147003_i + slot.field_75223_e) + "," + (field_147009_r + slot.field_75221_f));
			}
		}
		func_146979_b(mouseX, mouseY);
		GL11.glPopMatrix();
		if (this instanceof IContainerTooltipHandler) {
			List<String> tip = ((IContainerTooltipHandler) this).handleTooltip(this, mouseX, mouseY, new ArrayList<String>());
			if (!tip.isEmpty()) {
				Minecraft.draw("tooltip " + tip);
			}
		}
	}

	public Slot slotAt(int mouseX, int mouseY) {
		for (Object entry : field_147002_h.field_75151_b) {
			Slot slot = (Slot) entry;
			int x = mouseX - field_147003_i - slot.field_75223_e, y = mouseY - field_147009_r - slot.field_75221_f;
			if (x >= -1 && x < 17 && y >= -1 && y < 17) {
				return slot;
			}
		}
		return null;
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int button) {
		Slot slot = slotAt(mouseX, mouseY);
		if (slot != null) {
			// This always uses mode 0, so shift acts as a plain click, and a click outside every
			// slot does nothing; the game sends mode 1 while shift is held and drops the cursor
			// stack outside the screen.
			MinecraftServer.instance.click(slot.slotNumber, button, 0);
		}
	}

	public int getGuiLeft() {
		return field_147003_i;
	}

	public int getXSize() {
		return field_146999_f;
	}
}
