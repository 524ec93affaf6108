/*
 * Loads the mod once through GameTest and checks, through the stub registries, what loading left
 * behind: five blocks with their items and tile ids, the instance and proxy fields, the network
 * channel, renderers, recipes, the creative tab and the NEI handlers. The second test passes
 * AnnotationProcessor.process three nested classes whose @BlockInstance field each breaks one
 * rule, and expects each one refused with its own message carried as the cause of a
 * RuntimeException.
 */
package hu.pelnerio.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import codechicken.nei.api.API;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import hu.pelnerio.automation.block.BlockCounter;
import hu.pelnerio.automation.client.BlockRenderer;
import hu.pelnerio.automation.client.ClientProxy;
import hu.pelnerio.automation.init.AnnotationProcessor;
import hu.pelnerio.automation.init.BlockInstance;
import hu.pelnerio.automation.item.ItemCounter;
import hu.pelnerio.automation.tile.TileCounter;
import hu.pelnerio.automation.tile.TileFabricator;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Test;

/** What preInit and postInit leave behind when the loader runs the mod. */
public class LoadingTest extends GameTest {

	@Test
	public void loaderRegistersBlocksItemsTilesProxyChannelRenderersRecipesAndTab() throws Exception {
		// Block ids are eauto.block.<name> and tile ids eauto.tile.<name>; only counter has its
		// own item class, and the other four use plain ItemBlock.
		String[] names = { "fabricator", "fabricatorFluid", "invProxy", "invBalancer", "counter" };
		for (String name : names) {
			Block block = GameRegistry.block("eauto.block." + name);
			assertNotNull(name, block);
			Item item = Item.func_150898_a(block);
			assertEquals(name.equals("counter") ? ItemCounter.class : ItemBlock.class, item.getClass());
			assertEquals("eauto.tile." + name, TileEntity.idOf(block.createTileEntity(server.world, 0).getClass()));
		}
		assertSame(EAuto.blockCounter, GameRegistry.block("eauto.block.counter"));
		assertSame(Item.func_150898_a(EAuto.blockCounter), EAuto.itemCounter);
		assertTrue(EAuto.instance != null && EAuto.proxy instanceof ClientProxy);

		// The channel works, and the proxy's tick handler runs on the server bus.
		assertNotNull(NetworkRegistry.INSTANCE.channel("eauto"));
		int ticks = CommonProxy.tickCounter;
		run("tick");
		// A single "tick" command raises tickCounter by exactly 2.
		assertEquals(ticks + 2, CommonProxy.tickCounter);

		assertNotNull(RenderingRegistry.handler(ClientProxy.blockRendererID));
		assertNotNull(ClientRegistry.renderer(TileFabricator.class));
		assertNotNull(ClientRegistry.renderer(TileCounter.class));
		assertNotNull(MinecraftForgeClient.getItemRenderer(EAuto.itemCounter));
		assertNotNull("config icons are set at texture stitch", BlockRenderer.configNone);
		// Index 5 must be filled, so configIcons holds at least six icons.
		assertNotNull(BlockRenderer.configIcons[5]);

		int recipes = 0;
		// Counts the crafting recipes whose output item name starts with "eauto."; exactly 5 of
		// them must come from the mod.
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b()) {
			recipes += ((IRecipe) recipe).getRecipeOutput().func_77973_b().name.startsWith("eauto.") ? 1 : 0;
		}
		assertEquals(5, recipes);

		CreativeTabs tab = CommonProxy.creativeTab;
		assertSame(Item.func_150898_a(EAuto.blockFabricator), tab.func_78016_d());
		// The tab's icon is the fabricator's item, and the tab lists 5 items.
		assertEquals(5, tab.items().size());

		// NEI's overlay handler is registered for the fabricator screen: "?" finds it once the screen is open.
		run("give stone", "place 0 63 0 1", "give fabricator", "place 0 64 0 1", "tick", "use 0 64 0");
		// The overlay is found by the class of the open screen, so the fabricator screen has to be
		// open before "nei counter".
		assertTrue(run("nei counter").contains("recipe overlaid"));
		// NEI's gui handler is registered too: the behaviour tab hides item panel slots beside the screen.
		assertTrue(API.hiddenPanelSlots((GuiContainer) server.client.currentScreen)[0] > 0);
	}

	/**
	 * An instance field, which breaks the static rule.
	 */
	public static class NotStatic {
		@BlockInstance(blockID = "bad1")
		public BlockCounter block;
	}

	/**
	 * String is not a TileEntity.
	 */
	public static class TileNotTile {
		@BlockInstance(blockID = "bad2", tile = String.class)
		public static BlockCounter block;
	}

	/**
	 * Plain Item is not an ItemBlock.
	 */
	public static class ItemNotItemBlock {
		@BlockInstance(blockID = "bad3", item = Item.class)
		public static BlockCounter block;
	}

	@Test
	public void annotationProcessorRefusesWrongFields() {
		refused(NotStatic.class, "@BlockInstance target must be a static <? extends Block> field!");
		refused(TileNotTile.class, "@BlockInstance.tile must be a subclass of TileEntity!");
		refused(ItemNotItemBlock.class, "@BlockInstance.item must be a subclass of ItemBlock!");
	}

	private static void refused(Class<?> type, String message) {
		try {
			AnnotationProcessor.process(type);
			// fail throws AssertionError, an Error rather than a RuntimeException, so the catch
			// below does not swallow it.
			fail(type.getSimpleName() + " was accepted");
		} catch (RuntimeException err) {
			// The rule's message is read from the cause, not from the RuntimeException itself.
			assertEquals(message, err.getCause().getMessage());
		}
	}
}
