/*
 * Tests the redstone counter by playing harness commands: placing it only on the side of a solid
 * block, counting rising edges, its number on the server and the client copy, the glyphs drawn on
 * its face, and the number carried in the item's NBT through breaking, saving and placing. PLACED
 * and PULSE are command lists that the tests replay, number reads the tile on either world, and
 * glyphs turns render output back into cell indices.
 */
package hu.pelnerio.automation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hu.pelnerio.automation.tile.TileCounter;
import hu.pelnerio.automation.util.BlockUtil;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.Test;

/** The redstone counter, and the counter after a save. */
public class CounterTest extends GameTest {

	/** Stone at 0 64 0 and a counter on its south face at 0 64 1. */
	private static final String[] PLACED = { "give stone", "place 0 64 0 1", "give counter", "place 0 64 1 3" };
	/** One redstone pulse beside the counter at 0 64 1. */
	private static final String[] PULSE = { "give redstone_block", "place 1 64 1 5", "break 1 64 1" };

	private long number(World world, int x, int y, int z) {
		// Works on either server.world or server.client.world, so the tests can check that both
		// copies agree.
		return BlockUtil.getTileEntity(world, x, y, z, TileCounter.class).number.value;
	}

	/** The glyph index of each cell of the last number drawn, from the first vertex's uv of each quad. */
	private static int[] glyphs(String out) {
		// Only the last quads group is decoded, so when several renders are printed the most
		// recent number is read.
		String quads = out.substring(out.lastIndexOf("quads"));
		String[] uvs = quads.split(" uv ");
		// Each quad has four " uv " entries, and element 0 holds the text before the first one,
		// hence (length - 1) / 4 cells.
		int[] glyphs = new int[(uvs.length - 1) / 4];
		for (int i = 0; i < glyphs.length; i++) {
			String[] uv = uvs[1 + 4 * i].split("[,)]");
			// The u value gives the column and the v value the row of ten: a first vertex with uv
			// 0.188,0.172 gives round(2.005) - 1 = 1 plus 10 * (round(1.0007) - 1) = 0, which is
			// glyph 1, while 0.281,0.172 gives glyph 2.
			glyphs[i] = (int) Math.round(Double.parseDouble(uv[0]) * 32 / 3) - 1
					+ 10 * ((int) Math.round(Double.parseDouble(uv[1]) * 64 / 11) - 1);
		}
		return glyphs;
	}

	@Test
	public void counterCountsRisingEdgesShowsAndKeepsItsNumber() throws Exception {
		String out = run(PLACED);
		assertTrue(out, out.contains("placed eauto.block.counter at 0 64 1 meta 3"));
		run(PULSE);
		run(PULSE);
		out = run("tick", "render 0 64 1");
		assertEquals(2, number(server.world, 0, 64, 1));
		assertEquals(2, number(server.client.world, 0, 64, 1));
		// The first cell shows the number 2 and glyph 16 fills the four unused cells.
		assertArrayEquals(new int[] { 2, 16, 16, 16, 16 }, glyphs(out));

		out = run("break 0 64 1", "pickup 0 64 1", "tooltip", "render item");
		assertTrue(out, out.contains("dropped 1xeauto.block.counter{Number:2L} at 0.5 64.5 1.5"));
		assertTrue(out, out.contains("tooltip [Counter, Number: 2]"));
		assertArrayEquals(new int[] { 2, 16, 16, 16, 16 }, glyphs(out));

		// Placing the carried item gives the new tile the stored number on both sides.
		out = run("place 0 64 -1 2", "tick");
		assertTrue(out, out.contains("placed eauto.block.counter at 0 64 -1 meta 2"));
		assertEquals(2, number(server.world, 0, 64, -1));
		assertEquals(2, number(server.client.world, 0, 64, -1));
	}

	@Test
	public void savedCounterKeepsNumberAndPoweredOneDoesNotCountAgain() throws Exception {
		run(PLACED);
		run(PULSE);
		// Saving while the input is high, then causing a neighbour change, must not count that
		// same high input a second time.
		String out = run("give redstone_block", "place 1 64 1 5", "save", "give stone", "place 0 64 2 3", "tick");
		assertTrue(out, out.contains("saved and loaded 1 tiles"));
		assertEquals(2, number(server.world, 0, 64, 1));
		assertEquals(2, number(server.client.world, 0, 64, 1));
		// Power is removed before the save, so the new block is a real rising edge and gives 3.
		run("break 1 64 1", "save", "give redstone_block", "place 1 64 1 5");
		assertEquals(3, number(server.world, 0, 64, 1));
	}

	@Test
	public void placementNeedsSideFaceOfSolidBlock() throws Exception {
		// Of the four counter placements, the ones on top, underneath and away from the stone are
		// refused, which the count of three refusals checks.
		String out = run("give stone", "place 0 64 0 1", "give counter", "place 0 65 0 1", "place 0 63 0 0",
				"place 5 64 5 3", "place 0 64 1 3");
		assertEquals(3, out.split("cannot place there").length - 1);
		assertTrue(out, out.contains("placed eauto.block.counter at 0 64 1 meta 3"));
	}

	@Test
	public void stayingPoweredAddsNothing() throws Exception {
		run(PLACED);
		// Two blocks power the counter at once, so removing one leaves it high and only the first
		// edge counts.
		run("give redstone_block", "place 1 64 1 5", "give redstone_block", "place -1 64 1 4", "give stone",
				"place 0 64 2 3", "break 1 64 1");
		assertEquals(1, number(server.world, 0, 64, 1));
		run("break -1 64 1", "give redstone_block", "place 1 64 1 5");
		assertEquals(2, number(server.world, 0, 64, 1));
	}

	@Test
	public void itemNumberIsClearedBySneakUseAndNotDroppedInCreative() throws Exception {
		run(PLACED);
		run(PULSE);
		String out = run("gamemode creative", "break 0 64 1");
		assertFalse(out, out.contains("dropped"));
		run("gamemode survival", "give counter", "place 0 64 1 3");
		run(PULSE);
		// The first tooltip still shows 1; the sneak use empties the tag, so the held item becomes
		// {} and places a counter at 0.
		out = run("break 0 64 1", "pickup 0 64 1", "useitem", "tooltip", "useitem sneak", "tooltip", "place 0 64 1 3");
		assertTrue(out, out.contains("tooltip [Counter, Number: 1]"));
		assertTrue(out, out.contains("holding 1xeauto.block.counter{}"));
		assertEquals(0, number(server.world, 0, 64, 1));
	}

	@Test
	public void counterDropsWithNumberWhenSupportGoes() throws Exception {
		run(PLACED);
		run(PULSE);
		String out = run("break 0 64 0");
		// With its support gone the counter drops at its own spot, carrying Number 1, and leaves
		// air.
		assertTrue(out, out.contains("dropped 1xeauto.block.counter{Number:1L} at 0.5 64.5 1.5"));
		assertEquals("air", server.world.func_147439_a(0, 64, 1).toString());
	}

	@Test
	public void faceShowsFiveCellsAndSuffixAbove99999() throws Exception {
		long[] numbers = { 12345, 100000, 1234567 };
		// Digits are read lowest first, so 12345 gives 5,4,3,2,1; the numbers above 99999 take six
		// cells with the indices listed as they stand.
		int[][] cells = { { 5, 4, 3, 2, 1 }, { 20, 0, 0, 18, 0, 1 }, { 21, 4, 3, 2, 1, 18 } };
		for (int i = 0; i < numbers.length; i++) {
			ItemStack item = new ItemStack(EAuto.itemCounter);
			item.func_77982_d(new NBTTagCompound());
			item.func_77978_p().func_74772_a("Number", numbers[i]);
			server.player.field_71071_by.setHeld(item);
			assertArrayEquals("" + numbers[i], cells[i], glyphs(run("render item")));
		}
	}
}
