// Stand-in for Minecraft 1.7.10's Minecraft: the client with its world, player, screen and what the renderer was asked to draw.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class Minecraft {

	private static Minecraft instance;

	/** What the renderer was asked to draw since it was last read. */
	public static final List<String> drawn = new ArrayList<String>();

	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final SoundHandler soundHandler = new SoundHandler();
	public final World world = new World(true);
	public final EntityPlayer field_71439_g = new EntityPlayer(world);
	/** The server connection's packets, delivered at the client's tick. */
	public NetworkManager connection;
	public GuiScreen currentScreen;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public static void draw(String line) {
		drawn.add(line);
	}

	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	public void displayGuiScreen(GuiScreen screen) {
		currentScreen = screen;
		if (screen != null) {
			// The old screen gets no onGuiClosed call and the size is fixed at 427 by 240, where
			// the game closes the old screen and uses the window's scaled size.
			screen.setWorldAndResolution(this, 427, 240);
		}
	}

	public void tick() {
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try {
			List<Packet> packets = new ArrayList<Packet>(connection.outbound);
			connection.outbound.clear();
			for (Packet packet : packets) {
				packet.handleClient();
			}
			FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
	}
}
