/*
 * Caches one fake player for the most recently requested world and lets it open mod GUIs with no
 * client attached. Its constructor creates an EaFakeNetHandler for it. openGui builds the
 * container through FML's network registry and stamps it with the player's window id.
 */
package hu.pelnerio.automation.misc;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;

public class EaFakePlayer extends FakePlayer {
	
	private static GameProfile profile = new GameProfile("", "[EaPlayerProxy]");
	private static EaFakePlayer instance;
	
	/**
	 * Server-sided only!
	 */
	public static EaFakePlayer getInstance(World world) {
		// Only one instance is cached, so alternating between two worlds builds a new player on
		// each switch; the cast needs a server world.
		if (instance == null || instance.field_70170_p != world) {
			instance = new EaFakePlayer((WorldServer) world);
		}
		
		return instance;
	}

	
	public EaFakePlayer(WorldServer world) {
		super(world, profile);
		
		new EaFakeNetHandler(this);
	}
	
	/**
	 * Opens a GUI at the give coordinates for this PlayerProxy
	 */
	@Override
	public void openGui(Object mod, int guiID, World world, int x, int y, int z) {
		ModContainer mc = FMLCommonHandler.instance().findContainerFor(mod);
		
			// The window id copied into the new container below is read from field_71139_cq only
			// after these two calls.
			this.func_71117_bO();
			this.func_71128_l();
		
		this.field_71070_bA = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mc, this, guiID, world, x, y, z);
		this.field_71070_bA.field_75152_c = this.field_71139_cq;
	}
	
}
