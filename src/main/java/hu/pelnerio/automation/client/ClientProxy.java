/*
 * Client-side setup that registers the block renderer, the tile and item renderers, the NEI hooks
 * and the config icons. It also drains SyncMap's queue on every client tick event.
 * registerRenderers must run before the texture stitch handler, since that handler uses the static
 * blockRenderer it creates.
 */
package hu.pelnerio.automation.client;

import codechicken.nei.api.API;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.EAuto;
import hu.pelnerio.automation.client.gui.GuiFabricator;
import hu.pelnerio.automation.client.nei.NEIFabricatorOverlay;
import hu.pelnerio.automation.client.nei.NEITabSupport;
import hu.pelnerio.automation.client.render.RenderCounter;
import hu.pelnerio.automation.client.render.RenderFabricator;
import hu.pelnerio.automation.network.sync.SyncMap;
import hu.pelnerio.automation.tile.TileCounter;
import hu.pelnerio.automation.tile.TileFabricator;

import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.TextureStitchEvent;

public class ClientProxy extends CommonProxy {

	public static BlockRenderer blockRenderer;
	public static int blockRendererID;

	
	/**
	 * Optional.Method strips this method when NotEnoughItems is not loaded.
	 */
	@Override
	@Optional.Method(modid = "NotEnoughItems")
	public void registerNEIHooks() {
		API.registerNEIGuiHandler(NEITabSupport.INSTANCE);
		API.registerGuiOverlayHandler(GuiFabricator.class, NEIFabricatorOverlay.INSTANCE, "crafting");
	}

	@Override
	public void registerRenderers() {
		// The id is stored statically and passed into the BlockRenderer, which returns it from
		// getRenderId.
		blockRendererID = RenderingRegistry.getNextAvailableRenderId();
		blockRenderer = new BlockRenderer(blockRendererID);
				
		RenderingRegistry.registerBlockHandler(blockRenderer);

		RenderFabricator rFabricator = new RenderFabricator();
		// One RenderCounter serves both the TileCounter and the itemCounter item.
		RenderCounter    rCounter    = new RenderCounter();
		ClientRegistry.bindTileEntitySpecialRenderer(TileFabricator.class, rFabricator);
		ClientRegistry.bindTileEntitySpecialRenderer(TileCounter.class, rCounter);
		
		MinecraftForgeClient.registerItemRenderer(EAuto.itemCounter, rCounter);
	}
	
	@SubscribeEvent
	public void onTick(TickEvent.ClientTickEvent event) {
		SyncMap.processQueue();
	}
	
	@SubscribeEvent
	public void preTextureStich(TextureStitchEvent.Pre event) {
		// Only the atlas whose func_130086_a() is 0 gets the config icons; all others are skipped.
		if (event.map.func_130086_a() != 0) return;
	
		blockRenderer.registerIcons(event.map);
	}
}
