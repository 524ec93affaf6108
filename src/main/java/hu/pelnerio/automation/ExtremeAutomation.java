package hu.pelnerio.automation;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import hu.pelnerio.automation.block.BlockCounter;
import hu.pelnerio.automation.block.BlockFabricator;
import hu.pelnerio.automation.block.BlockFabricatorFluid;
import hu.pelnerio.automation.block.BlockInvBalancer;
import hu.pelnerio.automation.block.BlockInvProxy;
import hu.pelnerio.automation.network.NetworkChannel;
import hu.pelnerio.automation.tile.TileCounter;
import hu.pelnerio.automation.tile.TileFabricator;
import hu.pelnerio.automation.tile.TileFabricatorFluid;
import hu.pelnerio.automation.tile.TileInvBalancer;
import hu.pelnerio.automation.tile.TileInvProxy;

/**
 * An older entry point. EAuto declares the mod "eauto", so this class declares no mod of its own:
 * a second one with the same id would stop the loader.
 */
public class ExtremeAutomation {
	
	/**
	 * FML injects the loaded mod object here only when this string matches the modid of a
	 * declared mod.
	 */
	@Mod.Instance(CommonProxy.EAUTO)
	public static ExtremeAutomation instance;
	
	/**
	 * FML picks one of these classes by side at load; the chosen proxy also serves as the GUI
	 * handler registered in preInit.
	 */
	@SidedProxy(clientSide = "hu.pelnerio.automation.client.ClientProxy", serverSide = "hu.pelnerio.automation.CommonProxy")
	public static CommonProxy proxy;
	
	public static NetworkChannel CHANNEL;

	// Blocks
	public BlockFabricator blockFabricator;
	public BlockFabricatorFluid blockFabricatorFluid;
	public BlockInvProxy blockInvProxy;
	public BlockInvBalancer blockInvBalancer;
	public BlockCounter blockCounter;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent evt) {
		// Early initialization
		CommonProxy.log = evt.getModLog();
		
		// Instantiate blocks
		this.blockFabricator 	   = new BlockFabricator();
		this.blockFabricatorFluid  = new BlockFabricatorFluid();
		this.blockInvProxy		   = new BlockInvProxy();
		this.blockInvBalancer	   = new BlockInvBalancer();
		this.blockCounter          = new BlockCounter();
		
		// Register blocks
		GameRegistry.registerBlock(this.blockFabricator,		"eauto.block.fabricator");	
		// These names are how saved worlds identify the blocks, so renaming one drops that block
		// from existing worlds.
		GameRegistry.registerBlock(this.blockFabricatorFluid,	"eauto.block.fabricatorFluid");
		GameRegistry.registerBlock(this.blockInvProxy,			"eauto.block.invProxy");	
		GameRegistry.registerBlock(this.blockInvBalancer,		"eauto.block.invBalancer");	
		GameRegistry.registerBlock(this.blockCounter,			"eauto.block.counter");
		
		// Register tile entities
		GameRegistry.registerTileEntity(TileFabricator.class,		"eauto.tile.fabricator");
		// Tile entity ids are written into saved chunks; a changed id makes stored tiles fail to
		// load.
		GameRegistry.registerTileEntity(TileFabricatorFluid.class,	"eauto.tile.fabricatorFluid");
		GameRegistry.registerTileEntity(TileInvProxy.class,	 		"eauto.tile.invProxy");
		GameRegistry.registerTileEntity(TileInvBalancer.class, 		"eauto.tile.invBalancer");
		GameRegistry.registerTileEntity(TileCounter.class,			"eauto.tile.counter");
		
		// GUI handler, proxy hooks and network channel
		NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);
		
		proxy.registerEvents();
		proxy.registerRecipes();
		proxy.registerRenderers();
		proxy.registerNEIHooks();
		
		// CHANNEL stays null until here, so the proxy hooks above must not send packets during
		// preInit.
		CHANNEL = new NetworkChannel();
		CHANNEL.setup();
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent evt) {
		// Relies on preInit having created and set up CHANNEL.
		CHANNEL.initialize();
	}
	
}
