/*
 * Runs a fluid fabricator through text commands: a recipe is defined, the block is placed and set
 * up by open, then fluid and items are added and ticks pass, and the printed lines, slots and tank
 * are checked. tile and stack read the tile entity straight from the server world, so each check
 * sees the state the commands left behind.
 */
package hu.pelnerio.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hu.pelnerio.automation.tile.TileFabricatorFluid;
import hu.pelnerio.automation.util.BlockUtil;

import org.junit.Test;

/** The fluid fabricator and its tank after a save, played through the start's commands. */
public class FluidFabricatorTest extends GameTest {

	/**
	 * Looked up again on every call rather than kept, so checks made after "save" read whatever
	 * tile the world holds then.
	 */
	private TileFabricatorFluid tile(int x) {
		return BlockUtil.getTileEntity(server.world, x, 64, 0, TileFabricatorFluid.class);
	}

	/**
	 * String.valueOf turns an empty slot into "null", which tooLittleFluidFlagsTheSlotMissing
	 * compares against for slot 0.
	 */
	private String stack(int slot) {
		return String.valueOf(tile(0).func_70301_a(slot));
	}

	/** A fluid fabricator at 0 64 0 with its screen open, the item as ghost in the recipe slots, then powered. */
	private void open(String ghost, String... slots) throws Exception {
		run("give fabricatorFluid", "place 0 64 0 1", "tick", "use 0 64 0", "give " + ghost, "click 64");
		for (String slot : slots) {
			run("click " + slot);
		}
		run("click 64", "give redstone_block", "place 1 64 0 1");
	}

	@Test
	public void bucketAheadOfIngotCraftsFromTankAndGivesBucketBack() throws Exception {
		// WI puts the water bucket in slot 0 and the ingot in slot 1, so only slot 0 draws on the
		// tank.
		run("recipe obsidian 1 WI W=water_bucket I=iron_ingot");
		open("water_bucket", "0");
		String out = run("give iron_ingot", "click 64", "click 1", "click 64", "put 0 64 0 9 bucket 1",
				"put 0 64 0 10 iron_ingot 2", "fill 0 64 0 water 3000 2", "tick 12", "draw 120 40");
		assertTrue(out, out.contains("filled 3000 mB"));
		assertEquals("1xobsidian", stack(0));
		// The empty bucket in slot 9 stays at 1, since the water comes from the tank, while the
		// ingots drop from 2 to 1.
		assertEquals("1xbucket", stack(9));
		assertEquals("1xiron_ingot", stack(10));
		// 3000 mB went in and one craft took one bucket's worth: 3000 - 1000 = 2000, the same
		// figure the tooltip shows against the 4000 capacity.
		assertEquals(2000, tile(0).tank.getFluidAmount());
		assertTrue(out, out.contains("tooltip [Water, 2000/4000 mB]"));
	}

	@Test
	public void twoFilledContainersCraftWheneverTheTankHoldsEnough() throws Exception {
		run("recipe emerald 1 WW W=water_bucket");
		open("water_bucket", "0", "1");
		run("put 0 64 0 9 bucket 2", "fill 0 64 0 water 4000", "tick 24");
		assertEquals("2xemerald", stack(0));
		// Each round adds exactly one craft's 2000 mB, so crafts 3 to 6 each empty the tank again:
		// 4000 + 4 x 2000 = 12000 mB, which is 6 crafts of 2000.
		for (int craft = 3; craft <= 6; craft++) {
			run("fill 0 64 0 water 2000", "tick 53");
			assertEquals(craft + "xemerald", stack(0));
		}
		assertEquals("2xbucket", stack(9));
		// A tank drained to zero reports no fluid at all (null), not a stack of 0 mB.
		assertNull(tile(0).tank.getFluid());
	}

	@Test
	public void tooLittleFluidFlagsTheSlotMissing() throws Exception {
		run("recipe emerald 1 WW W=water_bucket");
		open("water_bucket", "0", "1");
		// 1500 mB holds one bucket's worth: the first slot's reservation leaves too little for the second.
		run("put 0 64 0 9 bucket 2", "fill 0 64 0 water 1500", "tick 12");
		// A shift of 2 per slot: ITEM_MISSING << 2 sets the flag for slot 1 only, with slot 0's
		// field at 0.
		assertEquals(TileFabricatorFluid.ST_MISSING, tile(0).craftStage.value);
		assertEquals(TileFabricatorFluid.ITEM_MISSING << 2, tile(0).itemState.value);
		// Another fluid is not water: both slots are missing.
		run("drain 0 64 0 1500", "fill 0 64 0 lava 4000", "tick 41");
		// ITEM_MISSING * 5 is ITEM_MISSING + (ITEM_MISSING << 2), the same flag set in both slot
		// 0's and slot 1's fields.
		assertEquals(TileFabricatorFluid.ITEM_MISSING * 5, tile(0).itemState.value);
		assertEquals("null", stack(0));
		assertEquals("2xbucket", stack(9));
	}

	@Test
	public void anySideFillsAndDrainsOneFluidUpTo4000() throws Exception {
		String out = run("give fabricatorFluid", "place 0 64 0 1", "fill 0 64 0 water 3000 2",
				"fill 0 64 0 lava 1000 3", "fill 0 64 0 water 2000 5", "drain 0 64 0 500 lava 4",
				"drain 0 64 0 1500 water 0", "drain 0 64 0 5000", "drain 0 64 0 100 water 3", "tick",
				"use 0 64 0", "draw 120 40");
		// The trace: water 3000 goes in; lava is refused (0) because the tank holds water; water
		// 2000 fits only 1000 up to 4000; draining lava gives null; 1500 water comes out, leaving
		// 2500; a drain of 5000 with no fluid named takes all 2500; the now empty tank gives null.
		assertTrue(out, out.contains("filled 3000 mB\n> fill 0 64 0 lava 1000 3\nfilled 0 mB\n"
				+ "> fill 0 64 0 water 2000 5\nfilled 1000 mB\n> drain 0 64 0 500 lava 4\ndrained null\n"
				+ "> drain 0 64 0 1500 water 0\ndrained 1500 mB water\n> drain 0 64 0 5000\ndrained 2500 mB water\n"
				+ "> drain 0 64 0 100 water 3\ndrained null\n"));
		assertTrue(out, out.contains("tooltip [0/4000 mB]"));
	}

	@Test
	public void tankSurvivesSaveAndLoad() throws Exception {
		// A second fabricator at x 2 holds 2500 mB of lava, so the save stores one full tank and
		// one empty one.
		run("give fabricatorFluid", "place 2 64 0 1", "fill 2 64 0 lava 2500 4");
		open("iron_ingot", "0");
		assertTrue(run("put 0 64 0 9 bucket 2", "tick", "save").endsWith("saved and loaded 2 tiles\n"));
		assertEquals("2500 mB lava", String.valueOf(tile(2).tank.getFluid()));
		assertNull(tile(0).tank.getFluid());
		assertEquals("an empty tank keeps storage and recipe", "2xbucket 1xiron_ingot", stack(9) + " " + tile(0).crafter.func_70301_a(0));
		// The empty tank at x 0 takes the full 4000 after loading, and the lava at x 2 comes back
		// in full at 2500.
		String out = run("drain 2 64 0 4000 lava", "fill 0 64 0 water 4000");
		assertTrue(out, out.contains("drained 2500 mB lava") && out.contains("filled 4000 mB"));
	}
}
