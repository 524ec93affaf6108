// Stand-in for FML's NetworkRegistry: GUI handlers, channels and the opening of a GUI on both sides.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	private final Map<String, FMLEventChannel> channels = new HashMap<String, FMLEventChannel>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	public FMLEventChannel newEventDrivenChannel(String name) {
		if (channels.containsKey(name)) {
			throw new IllegalStateException("Channel " + name + " already exists");
		}
		FMLEventChannel channel = new FMLEventChannel(name);
		channels.put(name, channel);
		return channel;
	}

	public FMLEventChannel channel(String name) {
		return channels.get(name);
	}

	public Container getRemoteGuiContainer(ModContainer mod, EntityPlayerMP player, int id, World world, int x, int y, int z) {
		IGuiHandler handler = guiHandlers.get(mod.getMod());
		return handler == null ? null : (Container) handler.getServerGuiElement(id, player, world, x, y, z);
	}

	/** The server opens the container, then the client opens the screen over its own container with the same window id. */
	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = guiHandlers.get(mod);
		// A player who is not an EntityPlayerMP opens nothing here, while FML opens the client
		// screen straight away for a client-side player.
		if (handler == null || !(player instanceof EntityPlayerMP)) {
			return;
		}
		EntityPlayerMP server = (EntityPlayerMP) player;
		Container container = (Container) handler.getServerGuiElement(id, server, world, x, y, z);
		if (container == null) {
			return;
		}
		server.func_71117_bO();
		server.func_71128_l();
		MinecraftServer.instance.closeRequested = false;
		container.field_75152_c = server.field_71139_cq;
		server.field_71070_bA = container;

		Minecraft client = Minecraft.func_71410_x();
		Side before = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try {
			GuiContainer screen = (GuiContainer) handler.getClientGuiElement(id, client.field_71439_g, client.world, x, y, z);
			if (screen != null) {
				screen.field_147002_h.field_75152_c = container.field_75152_c;
				client.field_71439_g.field_71070_bA = screen.field_147002_h;
				client.displayGuiScreen(screen);
			}
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
		container.addListener(server);
	}
}
