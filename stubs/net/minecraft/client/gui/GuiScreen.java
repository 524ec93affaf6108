// Stand-in for Minecraft 1.7.10's GuiScreen (with Forge's drawHoveringText).
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {

	public Minecraft mc;
	public FontRenderer field_146289_q;
	public int width, height;

	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.field_146289_q = mc.field_71466_p;
		this.width = width;
		this.height = height;
		initGui();
	}

	public void initGui() {
	}

	public void drawScreen(int mouseX, int mouseY, float partial) {
	}

	protected void func_73864_a(int mouseX, int mouseY, int button) {
	}

	public void mouseClicked(int mouseX, int mouseY, int button) {
		func_73864_a(mouseX, mouseY, button);
	}

	protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
		for (int line = 0; line < lines.size(); line++) {
			// Lines sit 10 apart with no background or edge clamping, where the game adds 2 pixels
			// after the first line.
			font.func_78261_a(lines.get(line), x + 12, y - 12 + line * 10, -1);
		}
	}
}
