/*
 * Mod entry point: it declares the mod, picks the proxy for each side, holds the static block and
 * item fields, and drives setup from preInit and postInit. preInit passes this class to
 * AnnotationProcessor.process before any proxy step, because the recipes read the annotated
 * fields. The network channel is created and set up in preInit and initialised only in postInit,
 * so preInit must run first.
 */
package hu.pelnerio.automation;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import hu.pelnerio.automation.block.BlockCounter;
import hu.pelnerio.automation.block.BlockFabricator;
import hu.pelnerio.automation.block.BlockFabricatorFluid;
import hu.pelnerio.automation.block.BlockInvBalancer;
import hu.pelnerio.automation.block.BlockInvProxy;
import hu.pelnerio.automation.init.AnnotationProcessor;
import hu.pelnerio.automation.init.BlockInstance;
import hu.pelnerio.automation.init.ItemInstance;
import hu.pelnerio.automation.item.ItemCounter;
import hu.pelnerio.automation.network.NetworkChannel;
import hu.pelnerio.automation.tile.TileCounter;
import hu.pelnerio.automation.tile.TileFabricator;
import hu.pelnerio.automation.tile.TileFabricatorFluid;
import hu.pelnerio.automation.tile.TileInvBalancer;
import hu.pelnerio.automation.tile.TileInvProxy;

import net.minecraft.item.ItemBlock;

@Mod(
	name          = "Extreme Automation",
	modid         = CommonProxy.EAUTO,
	version       = "1.7.2",
	
	useMetadata      = false,
	canBeDeactivated = false)
public class EAuto {
	//Instances
	@Mod.Instance(value = CommonProxy.EAUTO)
	public static EAuto instance;
	
	//Proxy stuff
	@SidedProxy(
		serverSide = "hu.pelnerio.automation.CommonProxy",
		clientSide = "hu.pelnerio.automation.client.ClientProxy"
	)
	public static CommonProxy proxy;
	/**
	 * Assigned in preInit and used again in postInit, so it is null before preInit.
	 */
	public static NetworkChannel channel;
	
	//---------------------------------------
	//                  Blocks
	//---------------------------------------
	
	@BlockInstance(
			blockID = "fabricator", 
			tile    = TileFabricator.class)
	public static BlockFabricator blockFabricator;
	
	@BlockInstance(
			blockID = "fabricatorFluid", 
			tile    = TileFabricatorFluid.class)
	public static BlockFabricatorFluid blockFabricatorFluid;
	
	@BlockInstance(
			blockID = "invProxy", 
			tile    = TileInvProxy.class)
	public static BlockInvProxy blockInvProxy;
	
	@BlockInstance(
			blockID = "invBalancer", 
			tile    = TileInvBalancer.class)
	public static BlockInvBalancer blockInvBalancer;
	
	/**
	 * Besides its tile, the counter names ItemCounter as its item class; itemCounter below uses
	 * the same blockID.
	 */
	@BlockInstance(
			blockID = "counter", 
			tile    = TileCounter.class,
			item	= ItemCounter.class)
	public static BlockCounter blockCounter;
	
	//---------------------------------------
	//                 Items
	//---------------------------------------
	
	@ItemInstance(
			blockID = "counter")
	public static ItemBlock itemCounter;
	
	//---------------------------------------
	//                 Events
	//---------------------------------------
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Assigned first so that every later setup step can use CommonProxy.log.
		CommonProxy.log = event.getModLog();
		
		AnnotationProcessor.process(this.getClass());
		
		// The sided proxy is also the GUI handler, so the GUI IDs it accepts are the ones that GUI
		// opens must use.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);
		
		// Event registration comes before recipes, renderers and NEI hooks; the recipes depend on
		// the fields processed above.
		proxy.registerEvents();
		proxy.registerRecipes();
		proxy.registerRenderers();
		proxy.registerNEIHooks();
		
		channel = new NetworkChannel();
		channel.setup();
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		
		channel.initialize();
		
	}
}
