/*
 * Shared setup for both sides of the mod: it holds the mod constants, the creative tab and side
 * helpers, registers the crafting recipes and event listeners, and acts as the GUI handler.
 * registerRecipes reads the block and item fields of EAuto, so those must be set before it runs.
 * Once registerEvents has run, onTick advances tickCounter and drains the SyncMap queue on each
 * server tick event. The two GUI methods must agree on IDs: 0 and 1 open a fabricator container, 2
 * opens a balancer container, and any other ID throws.
 */
package hu.pelnerio.automation;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import hu.pelnerio.automation.client.gui.GuiBalancer;
import hu.pelnerio.automation.client.gui.GuiFabricator;
import hu.pelnerio.automation.client.gui.GuiFabricatorFluid;
import hu.pelnerio.automation.inventory.ContainerBalancer;
import hu.pelnerio.automation.inventory.ContainerFabricator;
import hu.pelnerio.automation.network.sync.SyncMap;
import hu.pelnerio.automation.tile.TileFabricator;
import hu.pelnerio.automation.tile.TileInvBalancer;
import hu.pelnerio.automation.util.BlockUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.Logger;

@SuppressWarnings("javadoc")
public class CommonProxy implements IGuiHandler {
	//Constant(s)
	public static final String
		EAUTO = "eauto",
		NEI   = "NotEnoughItems";
	
	//Properties
	public static boolean isNEILoaded = Loader.isModLoaded(NEI);
	
	//Ticking
	public static int tickCounter = 0;
	
	//Logger
	public static Logger log;
	
	//---------------------------------------
	
	//Creative tabs
	public static CreativeTabs creativeTab = new CreativeTabs("tabEAuto") {			
		// The tab icon is looked up on each call rather than at construction, so
		// EAuto.blockFabricator only needs to be set by the time the tab asks for it.
		@Override
		public Item func_78016_d() {
			return Item.func_150898_a(EAuto.blockFabricator);
		}};
	
	//---------------------------------------
	
	public static boolean isServer() {
		// True on the server thread, including an integrated server; isClient is simply the
		// negation.
		return FMLCommonHandler.instance().getEffectiveSide().isServer();
	}
	
	public static boolean isClient() {
		return !isServer();
	}
	
	/**
	 * Casts to EntityPlayerMP, so it must be given a server-side player; any other player type
	 * throws ClassCastException.
	 */
	public static boolean isCreative(EntityPlayer player) {
		return ((EntityPlayerMP)player).field_71134_c.func_73083_d();
	}

	/**
	 * Writes to standard error, not through log.
	 */
	public static void fatal(String error) {
		System.err.println(error);
	}
	
	//---------------------------------------
	
	public void registerRecipes() {
		
		//Fabricator
		GameRegistry.addRecipe(new ItemStack(EAuto.blockFabricator),
			"ITI",
			"HCH",
			"IPI",
			
			'T', Blocks.field_150462_ai, //Crafting table
			'H', Blocks.field_150438_bZ, //Hopper
			'P', Blocks.field_150331_J,  //Piston
			'C', Blocks.field_150486_ae, //Chest
			'I', Items.field_151042_j); //Iron ingot
		
		//FabricatorFluid
		GameRegistry.addRecipe(new ItemStack(EAuto.blockFabricatorFluid),
			" B ",
			"PFP",
			" L ",
			
			'P', Blocks.field_150331_J,  			//Piston
			'F', EAuto.blockFabricator,				//Fabricator
			'B', Items.field_151133_ar,		 		//Bucket
			'L', new ItemStack(Items.field_151100_aR, 1, 4)); //BlueDye

		//InventoryProxy
		GameRegistry.addRecipe(new ItemStack(EAuto.blockInvProxy),
			"OEO",
			"OHO",
			"ORO",

			'O', Blocks.field_150343_Z, //Obsidian
			'E', Items.field_151166_bC,	//Emerald
			'H', Blocks.field_150438_bZ,//Hopper
			'R', Items.field_151137_ax //Redstone dust
		);

		//InventoryBalancer
		GameRegistry.addRecipe(new ItemStack(EAuto.blockInvBalancer),
			"P",
			"C",
			"P",

			'P', EAuto.blockInvProxy, //InvProxy
			'C', Items.field_151132_bS //Comparator
		);

		//Parameter counter
		GameRegistry.addRecipe(new ItemStack(EAuto.itemCounter),
			"III",
			"DRD",
			"III",
			
			'I', Items.field_151042_j, //Iron ingot
			'D', Items.field_151137_ax, //Redstone dust
			'R', Items.field_151107_aW //Repeater
		);
	}
	
	//---------------------------------------
	
	public void registerNEIHooks() {
		//Void implementation
	}
	
	public void registerRenderers() {
		//Void implementation
	}
	
	public void registerEvents() {
		FMLCommonHandler.instance().bus().register(this);
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	//---------------------------------------
	
	@SubscribeEvent
	public void onTick(TickEvent.ServerTickEvent event) {
		// Counts every ServerTickEvent received, with no filter on phase; the counter is static
		// and shared with every reader.
		tickCounter++;
		
		// The SyncMap queue is drained from the server tick, so queued work waits at most until
		// the next tick event.
		SyncMap.processQueue();
	}
	
	//---------------------------------------

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// IDs 0 and 1 both build a ContainerFabricator on the server; only the client side picks a
		// different screen for each.
		switch(ID) {
			case 0:
			case 1: return new ContainerFabricator(
						BlockUtil.getTileEntity(world, x, y, z, TileFabricator.class), 
						player.field_71071_by
					);
				
			case 2: return new ContainerBalancer(
						BlockUtil.getTileEntity(world, x, y, z, TileInvBalancer.class), 
						player.field_71071_by
					);
					
			// An ID outside 0..2 throws IllegalArgumentException instead of returning null.
			default: throw new IllegalArgumentException();
		}
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		switch(ID) {
			// Each client screen wraps a new container built from the tile at x, y, z and the
			// player's field_71071_by, matching the container the server builds for the same ID.
			case 0: return new GuiFabricator(   new ContainerFabricator(
													BlockUtil.getTileEntity(world, x, y, z, TileFabricator.class), 
													player.field_71071_by));
					
			case 1: return new GuiFabricatorFluid(   new ContainerFabricator(
													BlockUtil.getTileEntity(world, x, y, z, TileFabricator.class), 
													player.field_71071_by));
			case 2:
				return new GuiBalancer(new ContainerBalancer(
						BlockUtil.getTileEntity(world, x, y, z, TileInvBalancer.class),
						player.field_71071_by
					));
				
			default: throw new IllegalArgumentException();
		}
	}

}
