/*
 * Drives the client through the harness's text commands: run takes command strings and returns the
 * printed output of draws, renders and NEI queries, which the tests match with regexes. The checks
 * cover the client copy of each fabricator value against the server's copy, values the client must
 * not be able to change, screen layout and animation, block and item renderers, and NEI's ghost
 * grid. The helpers share one fixed spot at 0 64 0, so fab reads the same block from either world.
 */
package hu.pelnerio.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import hu.pelnerio.automation.tile.TileFabricator;
import hu.pelnerio.automation.tile.TileFabricatorFluid;
import hu.pelnerio.automation.util.BlockUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

/** The client copies, the screens, the renderers and NEI, driven through the start. */
public class ClientTest extends GameTest {

	/** A fabricator at 0 64 0 on stone, its screen open (GUI left 125, top 14). */
	private void openFabricator() throws Exception {
		run("give stone", "place 0 63 0 1", "give fabricator", "place 0 64 0 1", "tick", "use 0 64 0", "tick");
	}

	/**
	 * Called with server.world or server.client.world, so the same spot compares the server tile
	 * and the client copy.
	 */
	private TileFabricator fab(World world) {
		return BlockUtil.getTileEntity(world, 0, 64, 0, TileFabricator.class);
	}

	/** The sizes of the behaviour tab, drawn at 301,22, over the given number of draws. */
	private List<String> tabSizes(int draws) throws Exception {
		List<String> sizes = new ArrayList<String>();
		for (int draw = 0; draw < draws; draw++) {
			// Each pass renders one frame and records the size of the first tab box at 301,22,
			// such as "22x22" while closed, or "none" if the frame has no such box; callers that
			// ignore the result use the 25 frames to let the tab finish opening.
			Matcher tab = Pattern.compile("quads 6:.* box 301,22 size (\\S+)").matcher(run("draw"));
			sizes.add(tab.find() ? tab.group(1) : "none");
		}
		return sizes;
	}

	private static String arrow(String screen) {
		// Group 1 is the vertex text and group 2 the size, so a "24x16" box whose vertices include
		// uv 0.688,0.125 is reported as "24x16 waiting".
		Matcher arrow = Pattern.compile("quads 1: (.*) box 201,62 size (\\S+)").matcher(screen);
		// Passing the screen as the message prints the whole frame when the arrow is missing.
		assertTrue(screen, arrow.find());
		return arrow.group(2) + (arrow.group(1).contains("uv 0.688,0.125") ? " waiting" : "");
	}

	@Test
	public void j11ClientFollowsServerAndScreenModeReachesServer() throws Exception {
		// The sneak use comes before any tick, so the first tick has to deliver the block's state
		// with the change already made.
		run("give stone", "place 0 63 0 1", "give fabricator", "place 0 64 0 1", "use 0 64 0 sneak", "tick");
		assertEquals(0, fab(server.client.world).itemExport.value); // full state with the new block
		run("use 0 64 0 sneak", "tick");
		assertEquals(1, fab(server.client.world).itemExport.value); // then each change
		fab(server.client.world).itemExport.value = 4; // a stale client copy is made whole on load
		run("save", "tick");
		assertEquals(1, fab(server.client.world).itemExport.value);

		run("use 0 64 0", "tick", "mouse 310 40");
		// The frames only let the tab open, so the next click at 330,51 lands on an icon.
		tabSizes(25);
		run("mouse 330 51"); // the "always" icon
		// The click changes the client copy at once, while the server still holds mode 2 until the
		// next ticks handle the change.
		assertEquals(0, fab(server.client.world).craftMode.value);
		assertEquals(2, fab(server.world).craftMode.value);
		run("tick 2");
		assertEquals(0, fab(server.world).craftMode.value);

		// a mode picked before the new block's first tick comes back to the client from the server
		run("close", "give stone", "place 2 63 0 1", "give fabricator", "place 2 64 0 1", "use 2 64 0", "mouse 310 40");
		tabSizes(25);
		run("mouse 330 51", "tick 2");
		assertEquals(0, BlockUtil.getTileEntity(server.client.world, 2, 64, 0, TileFabricator.class).craftMode.value);
	}

	@Test
	public void j11ServerRefusesClientChangesToReadOnlyValues() throws Exception {
		openFabricator(); // a recipe with its ingredients, but unpowered in mode 2: it must not craft
		run("nei invBalancer", "tick", "put 0 64 0 9 invProxy 2", "put 0 64 0 10 comparator", "close",
				"give stone", "place 1 63 0 1", "give fabricatorFluid", "place 1 64 0 1", "tick");
		TileFabricatorFluid fluid = BlockUtil.getTileEntity(server.client.world, 1, 64, 0, TileFabricatorFluid.class);
		// The side is forced to client before each write so the change is made as client code
		// would make it, and the finally restores the side that was in effect before.
		Side before = MinecraftServer.side(Side.CLIENT);
		try {
			fab(server.client.world).craftStage.set(TileFabricator.ST_WAITING);
			run("tick 15");
			MinecraftServer.side(Side.CLIENT);
			fab(server.client.world).itemState.set(5);
			run("tick 2");
			MinecraftServer.side(Side.CLIENT);
			fluid.tank.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
			run("tick 2");
		} finally {
			MinecraftServer.side(before);
		}
		// Every value is read from the server: none of the three client writes reached it, and the
		// two proxies still in slot 9 show that no craft used them.
		assertEquals("2xeauto.block.invProxy", String.valueOf(fab(server.world).func_70301_a(9)));
		assertEquals(0, fab(server.world).craftStage.value);
		assertEquals(0, fab(server.world).itemState.value);
		assertEquals(0, BlockUtil.getTileEntity(server.world, 1, 64, 0, TileFabricatorFluid.class).tank.getFluidAmount());
	}

	@Test
	public void j12FabricatorScreenFlagsArrowAndBehaviourTab() throws Exception {
		openFabricator();
		run("nei invBalancer", "tick"); // proxy, comparator, proxy down the first column
		String screen = run("draw");
		// 133 is the GUI left of 125 plus 8, and 20 is its top of 14 plus 6.
		assertTrue(screen, screen.contains("string \"Fabricator\" at 133,20") && screen.contains("string \"Inventory\" at 133,132"));
		assertEquals("0x16", arrow(screen));

		run("mouse 310 40"); // the tab's header
		List<String> sizes = tabSizes(25);
		assertEquals("22x22", sizes.get(0));
		// The tab starts at 22x22, has not reached its full 112x72 by the sixth frame, and gets
		// there after the tenth.
		assertTrue(sizes.toString(), sizes.indexOf("112x72") > 10 && !sizes.get(5).equals("112x72"));
		String[] tips = { "Always on", "Works while unpowered", "Works while powered", "One craft per redstone pulse",
				"Crafts when a neighbour asks", "Keeps one craft in the output" };
		for (int mode = 0; mode < 6; mode++) {
			// The six icons form a grid three wide, 20 pixels apart, so mode 4 sits at 330+20,
			// 51+20 = 350,71.
			int x = 330 + mode % 3 * 20, y = 51 + mode / 3 * 20;
			screen = run("draw " + x + " " + y);
			assertTrue(screen, screen.contains("tooltip [" + tips[mode] + "]"));
			// the highlighted icon (16) is drawn under the current mode's picture, the others are icon 8
			assertEquals(mode == 2, screen.contains("(" + (x - 5) + ".000," + (y + 13) + ".000,0.000 uv 0.000,0.492)"));
		}

		run("mouse 330 51", "tick 3"); // mode "always": the first column is missing
		screen = run("draw");
		// Each missing slot of the first ingredient column gets a 16x16 red rectangle at x 142, in
		// rows 18 pixels apart.
		for (int y : new int[] { 32, 50, 68 }) {
			assertTrue(screen, screen.contains("rect 142," + y + " to 158," + (y + 16) + " #ffbc3d28"));
		}
		// The highlight has moved to the mode 0 icon, using the same offsets as in the loop:
		// 330-5, 51+13.
		assertTrue(screen.contains("(325.000,64.000,0.000 uv 0.000,0.492)"));
		run("put 0 64 0 9 invProxy 2", "put 0 64 0 10 comparator");
		List<String> arrows = new ArrayList<String>();
		// One frame per tick: the arrow reaches 24 pixels on the eleventh sample, shows the
		// waiting uv on the twelfth, and on the thirteenth is back at zero with a slot marked red.
		for (int tick = 0; tick < 13; tick++) {
			run("tick");
			screen = run("draw");
			arrows.add(arrow(screen) + (screen.contains("#ffbc3d28") ? " red" : ""));
		}
		assertEquals("[0x16, 2x16, 4x16, 7x16, 9x16, 12x16, 14x16, 16x16, 19x16, 21x16, 24x16, 24x16 waiting, 0x16 red]", arrows.toString());

		run("mouse 310 30"); // the header again closes it
		// By the last of the 25 frames the tab has shrunk back to its header.
		assertEquals("22x22", tabSizes(25).get(24));
	}

	@Test
	public void j12FluidFabricatorAndBalancerScreensDrawTheirTitlesAndTheTank() throws Exception {
		run("give stone 2", "place 0 63 0 1", "place 3 63 0 1", "give fabricatorFluid", "place 0 64 0 1", "give invBalancer", "place 3 64 0 1",
				"tick", "use 0 64 0", "tick");
		String screen = run("draw");
		assertTrue(screen, screen.contains("string \"Fabricator\" at 133,20") && screen.contains("string \"Inventory\" at 133,132"));
		// 1000, 2000 and 4000 of 4000 mB: 16, 31 and 62 of the gauge's 62 rows, drawn two rows short from its foot.
		String[] columns = { "1000 box 112,70 size 16x14", "1000 box 112,55 size 16x29", "2000 box 112,24 size 16x60" };
		for (String column : columns) {
			// The first word is the amount added, and fills accumulate to 1000, 2000 and then 4000
			// mB; substring(5) drops that word and leaves the expected box.
			run("fill 0 64 0 water " + column.split(" ")[0], "tick");
			screen = run("draw");
			// The gauge quads must follow the bind of the block atlas, since the fluid is drawn
			// from it.
			assertTrue(screen, screen.contains("bind minecraft:textures/atlas/blocks.png\n  quads") && screen.contains(column.substring(5)));
		}
		run("close", "use 3 64 0", "tick");
		screen = run("draw");
		assertTrue(screen, screen.contains("string \"Inventory Balancer\" at 133,43") && screen.contains("string \"Inventory\" at 133,109"));
	}

	@Test
	public void j13RenderersFollowStageFacingAndNumber() throws Exception {
		openFabricator();
		assertTrue(run("render 0 64 0").contains("quads 1: (0.000,65.001,0.000 uv 0.000,0.000 #397fff)"));
		// The sneak use steps the export, and the redstone block beside the fabricator powers it
		// before the next render.
		run("nei invBalancer", "tick", "close", "use 0 64 0 sneak", "give stone", "place -1 63 0 1", "give redstone_block", "place -1 64 0 1", "tick");
		String fab = run("render 0 64 0"); // missing stage, export south
		assertTrue(fab, fab.contains("quads 2: (0.000,65.001,0.000 uv 0.000,0.000 #ff3939)") && fab.contains("(0.000,65.001,0.000 uv 1.000,1.000 #ffffff)"));
		run("use 0 64 0 sneak", "tick"); // export west turns the arrow
		assertTrue(run("render 0 64 0").contains("(0.000,65.001,0.000 uv 1.000,0.000 #ffffff)"));

		// The facing of each proxy follows the player's view when it is placed, yaw 90 for the one
		// at 3 64 0 and pitch -60 for the one at 5 64 0.
		run("look 90 0", "give invProxy", "place 3 64 0 1", "look 0 -60", "give invProxy", "place 5 64 0 1", "tick");
		String west = run("render 3 64 0"), up = run("render 5 64 0");
		assertTrue(west, west.contains("face 4 eauto:proxy_front uv 0.8125,0.0000-0.8750,0.0625 rot 0")
				&& west.contains("face 5 eauto:proxy_back uv 0.9375,0.0000-0.8750,0.0625 rot 0") && west.contains("face 1 eauto:proxy_side uv 0.7500,0.0000-0.8125,0.0625 rot 2"));
		assertTrue(up, up.contains("face 1 eauto:proxy_front uv 0.8125,0.0000-0.8750,0.0625 rot 3")
				&& up.contains("face 0 eauto:proxy_back uv 0.8750,0.0625-0.9375,0.0000 rot 0"));
		run("give invBalancer");
		String item = run("render item");
		assertTrue(item, item.contains("face 2 eauto:proxy_front") && item.contains("face 4 eauto:balancer_side uv 0.9375,0.0000-1.0000,0.0625 rot 2"));

		run("give stone", "place 7 64 0 1", "give counter", "place 7 64 1 3", "give redstone_block", "place 7 63 1 1", "tick");
		String counter = run("render 7 64 1"); // 1, then four blank cells
		assertTrue(counter, counter.contains("rotate 180 about 0,1,0") && counter.contains("quads 5: (7.175,64.375,1.844 uv 0.188,0.172)"));
		assertFalse(counter, counter.contains("face"));
		run("give counter");
		NBTTagCompound number = new NBTTagCompound();
		number.func_74772_a("Number", 42);
		server.player.field_71071_by.getHeld().func_77982_d(number); // as a broken counter's drop carries it
		String held = run("render item", "render item"); // 2 then 4, each draw from the same place
		assertTrue(held, held.contains("quads 5: (0.475,-0.125,0.344 uv 0.281,0.172) (0.475,0.125,0.344 uv 0.281,0.000) (0.600,0.125,0.344 uv 0.188,0.000)"));
		// Splitting on the first cell's vertex and subtracting one counts its occurrences, one for
		// each of the two renders.
		assertEquals(2, held.split("quads 5: \\(0.475,-0.125,0.344").length - 1);

		run("give fabricatorFluid", "place 9 64 0 1", "tick"); // drawn by the fabricator's renderer
		// The first quad matches the plain fabricator's at 0 64 0, shifted by the new x of 9.
		assertTrue(run("render 9 64 0").contains("quads 1: (9.000,65.001,0.000 uv 0.000,0.000 #397fff)"));
	}

	@Test
	public void j14NeiFillsTheGhostGridAndHidesPanelSlotsUnderTheTab() throws Exception {
		openFabricator();
		assertEquals("recipe overlaid", run("nei fabricator").split("\n")[1]);
		run("tick");
		assertEquals("1xcrafting_table", String.valueOf(fab(server.world).crafter.func_70301_a(1)));
		assertEquals("1xeauto.block.fabricator", String.valueOf(fab(server.world).result.func_70301_a(0)));
		String panel = run("nei panel");
		// Opening the tab hides 28 more panel slots, 30 instead of 2 out of 66.
		assertTrue(panel, panel.contains("item panel: 2 of 66 slots hidden"));
		run("mouse 310 40");
		tabSizes(25);
		panel = run("nei panel");
		assertTrue(panel, panel.contains("item panel: 30 of 66 slots hidden"));
	}
}
