/*
 * Plays the fabricator as a player would: fab, grid and mode only add command strings to lines,
 * and play sends the whole queue in one run call and then clears it. Assertions read the server
 * tile through fabState, which prints the stage, the slot flags and every non-empty slot as one
 * line of text, and through contents for nearby chests and the player's inventory. tabOpen records
 * across calls whether the behaviour tab has been opened; JUnit builds a new instance for each
 * test, so every test starts with the tab closed and an empty queue.
 */
package hu.pelnerio.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import hu.pelnerio.automation.tile.TileFabricator;
import hu.pelnerio.automation.util.BlockUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.inventory.IInventory;

import org.junit.Test;

/** The fabricator's recipes, crafting, export, chaining, drops and save, and the rules they rest on, played as a player would. */
public class FabricatorTest extends GameTest {

	/**
	 * Nothing queued here runs until play, so several helpers can build one batch of commands.
	 */
	private final List<String> lines = new ArrayList<String>();
	/**
	 * Clicking the header again would close the tab, so it is opened only once per test.
	 */
	private boolean tabOpen;

	private void add(String... more) {
		lines.addAll(Arrays.asList(more));
	}

	/** Places a fabricator at X 64 0, with the recipes the tests use, and opens its screen. */
	private void fab(int x) {
		// Registers the three test recipes before placing; most tests craft stone from an iron
		// ingot and redstone.
		add("recipe stone 1 ir i=iron_ingot r=redstone", "recipe redstone 2 e e=emerald", "recipe obsidian 1 w e w=water_bucket e=emerald",
				"give fabricator", "place " + x + " 64 0 1", "tick", "use " + x + " 64 0");
	}

	/** Takes COUNT ITEM on the cursor, copies it into the recipe SLOTS, puts it back and shift-clicks it to the ingredients. */
	private void grid(String item, int count, int... slots) {
		add("give " + item + " " + count, "click 64");
		for (int slot : slots) {
			add("click " + slot);
		}
		add("click 64", "click 64 0 shift");
	}

	/** Picks a mode on the screen's behaviour tab, opening the tab the first time. */
	private void mode(int mode) {
		if (!tabOpen) {
			// Frames are drawn so the tab can finish opening before any icon is clicked.
			add("mouse 310 30");
			for (int frame = 0; frame < 25; frame++) {
				add("draw");
			}
		}
		tabOpen = true;
		// Same grid as the screen: mode 4 gives 330+20, 51+20 = 350,71.
		add("mouse " + (330 + 20 * (mode % 3)) + " " + (51 + 20 * (mode / 3)), "tick");
	}

	private String play(String... more) throws Exception {
		add(more);
		// Runs every queued command as one batch, then empties the queue for the next play.
		String out = run(lines.toArray(new String[0]));
		lines.clear();
		return out;
	}

	private TileFabricator tile(int x) {
		return BlockUtil.getTileEntity(server.world, x, 64, 0, TileFabricator.class);
	}

	/** Stage, slot flags and contents of the fabricator at X 64 0. */
	private String fabState(int x) {
		TileFabricator fab = tile(x);
		// Reads, for example, "stage 1 flags 0 9=1xiron_ingot 10=1xredstone".
		return "stage " + fab.craftStage.value + " flags " + fab.itemState.value + contents(fab);
	}

	private String contents(int x, int y, int z) {
		// trim removes the leading space added by contents, so a chest with one stack reads
		// "0=1xstone".
		return contents((IInventory) server.world.func_147438_o(x, y, z)).trim();
	}

	private static String contents(IInventory inv) {
		StringBuilder text = new StringBuilder();
		// Empty slots are skipped, and each filled slot adds " slot=stack".
		for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
			if (inv.func_70301_a(slot) != null) {
				text.append(" ").append(slot).append("=").append(inv.func_70301_a(slot));
			}
		}
		return text.toString();
	}

	@Test
	public void recipesGiveTheirBlocks() throws Exception {
		fab(0);
		grid("iron_ingot", 4, 0, 2, 6, 8);
		grid("crafting_table", 1, 1);
		grid("hopper", 2, 3, 5);
		grid("chest", 1, 4);
		grid("piston", 1, 7);
		play();
		assertEquals("1xeauto.block.fabricator", "" + tile(0).result.func_70301_a(0));
		// Clicking each of the nine recipe slots with an empty cursor clears the grid before the
		// next layout.
		add("click 0", "click 1", "click 2", "click 3", "click 4", "click 5", "click 6", "click 7", "click 8");
		grid("obsidian", 6, 0, 2, 3, 5, 6, 8);
		grid("emerald", 1, 1);
		grid("hopper", 1, 4);
		grid("redstone", 1, 7);
		play();
		assertEquals("1xeauto.block.invProxy", "" + tile(0).result.func_70301_a(0));
		add("click 0", "click 1", "click 2", "click 3", "click 4", "click 5", "click 6", "click 7", "click 8");
		grid("invProxy", 2, 0, 6);
		grid("comparator", 1, 3);
		play();
		assertEquals("1xeauto.block.invBalancer", "" + tile(0).result.func_70301_a(0));
		// The same column shape shifted to the right edge.
		add("click 0", "click 3", "click 6");
		grid("invProxy", 2, 2, 8);
		grid("comparator", 1, 5);
		play();
		assertEquals("1xeauto.block.invBalancer", "" + tile(0).result.func_70301_a(0));
		add("click 2", "click 5", "click 8");
		grid("iron_ingot", 6, 0, 1, 2, 6, 7, 8);
		grid("redstone", 2, 3, 5);
		grid("repeater", 1, 4);
		play();
		assertEquals("1xeauto.block.counter", "" + tile(0).result.func_70301_a(0));
		add("click 0", "click 1", "click 2", "click 3", "click 4", "click 5", "click 6", "click 7", "click 8");
		grid("bucket", 1, 1);
		grid("piston", 2, 3, 5);
		grid("fabricator", 1, 4);
		// Dye with damage 1 goes into slot 7; the assertion message below names it red dye rather
		// than blue.
		add("give dye 1 1", "click 64", "click 7", "click 64");
		play();
		assertEquals("red dye is no blue dye", null, tile(0).result.func_70301_a(0));
		// Slot 7 is cleared and refilled with damage-4 dye, which completes the recipe.
		play("click 7", "give dye 1 4", "click 64", "click 7", "click 64");
		assertEquals("1xeauto.block.fabricatorFluid", "" + tile(0).result.func_70301_a(0));
	}

	@Test
	public void craftsFromTheScreen() throws Exception {
		fab(0);
		play("give emerald 2", "click 64", "click 3");
		// The recipe slot took a copy and left the cursor whole; the result slot gives nothing.
		assertEquals("cursor 2xemerald", play("click 9").trim().split("\n")[1]);
		add("click 64", "give water_bucket", "click 64", "click 0", "click 64");
		mode(0);
		play("tick");
		assertEquals("1xobsidian", "" + tile(0).result.func_70301_a(0));
		assertEquals("stage 2 flags 65", fabState(0));
		play("click 64 0 shift", "click 65 0 shift", "tick");
		assertEquals("the bucket returns to the ingredients", "stage 3 flags 0 9=1xbucket 10=1xemerald", fabState(0));
		// Ten more ticks change nothing, and the eleventh finishes the craft with obsidian in slot
		// 0.
		play("tick 10");
		assertEquals("stage 3 flags 0 9=1xbucket 10=1xemerald", fabState(0));
		play("tick");
		assertEquals("stage 1 flags 0 0=1xobsidian 9=1xbucket 10=1xemerald", fabState(0));
		play("click 10 0 shift", "click 19 0 shift");
		assertEquals("stage 1 flags 0 10=1xemerald", fabState(0));
		// The two shift-clicks move the obsidian and the bucket into the player's slots 9 and 10.
		assertEquals(" 9=1xobsidian 10=1xbucket", contents(server.player.field_71071_by));
	}

	@Test
	public void exportCyclesSidesAndFillsThatInventory() throws Exception {
		fab(0);
		grid("iron_ingot", 2, 0);
		grid("redstone", 2, 1);
		add("close", "give chest", "place 0 64 1 1", "tick");
		// Six sneak uses step the export through 0, 1, 2, 3, -1 and back round to 0.
		int[] sides = { 0, 1, 2, 3, -1, 0 };
		for (int side : sides) {
			play("use 0 64 0 sneak");
			assertEquals(side, tile(0).itemExport.value);
		}
		// After twelve powered ticks one stone is in the chest and each ingredient is down by one.
		play("give redstone_block", "place 0 65 0 1", "tick 12");
		assertEquals("0=1xstone", contents(0, 64, 1));
		assertEquals("stage 1 flags 0 9=1xiron_ingot 10=1xredstone", fabState(0));
	}

	@Test
	public void exportEmptiesOutputFirstAndKeepsWhatDoesNotFit() throws Exception {
		fab(0);
		grid("iron_ingot", 3, 0);
		grid("redstone", 3, 1);
		// Two sneak uses leave the export at 1, the second setting of the cycle.
		add("close", "give chest", "place -1 64 0 1", "use 0 64 0 sneak", "use 0 64 0 sneak");
		// 26 full emerald stacks and 63 stone in slot 26 leave room for exactly one stone.
		for (int slot = 0; slot < 26; slot++) {
			add("put -1 64 0 " + slot + " emerald 64");
		}
		play("put -1 64 0 26 stone 63", "give redstone_block", "place 0 65 0 1", "tick 24");
		assertEquals("the second stone did not fit", "stage 1 flags 0 0=1xstone 9=1xiron_ingot 10=1xredstone", fabState(0));
		play("tick 12");
		assertEquals("stage 4 flags 0 0=1xstone", fabState(0));
		// Freeing chest slot 0 lets the fabricator's own output leave before any new craft is
		// sent.
		play("take -1 64 0 0", "tick 41");
		assertEquals("the output went first", "stage 4 flags 0 | 0=1xstone", fabState(0) + " | " + contents(-1, 64, 0).split(" ")[0]);
		play("tick 41");
		assertEquals("0=2xstone", contents(-1, 64, 0).split(" ")[0]);
	}

	@Test
	public void automationNeverFillsOutputSlots() throws Exception {
		fab(0);
		grid("iron_ingot", 1, 0);
		grid("redstone", 1, 1);
		add("close");
		fab(1);
		// Four sneak uses set the export of the fabricator at 0 64 0 to 3, pointing it at the
		// fabricator at 1 64 0.
		play("give stone 5", "click 64", "click 10", "close", "use 0 64 0 sneak", "use 0 64 0 sneak", "use 0 64 0 sneak", "use 0 64 0 sneak");
		// Outside insertion into output slot 0 is refused.
		assertEquals("> put 0 64 0 0 stone\nrefused\n", play("put 0 64 0 0 stone"));
		play("put 0 64 0 11 redstone", "give redstone_block", "place 0 65 0 1", "tick 12");
		assertEquals("the export went to the ingredients", "stage 0 flags 0 0=5xstone 9=1xstone", fabState(1));
		assertEquals("stage 1 flags 0 10=1xredstone", fabState(0));
	}

	@Test
	public void chainedFabricatorMakesTheMissingItem() throws Exception {
		fab(1);
		grid("emerald", 2, 0);
		mode(4);
		add("close");
		fab(0);
		grid("iron_ingot", 1, 0);
		grid("redstone", 1, 1);
		// Removing the redstone leaves recipe slot 1 unfilled, so the fabricator in mode 4 next to
		// it is asked to make some.
		play("take 0 64 0 10", "give redstone_block", "place 0 65 0 1", "tick");
		assertEquals("slot 1 requested", "stage 1 flags 12 9=1xiron_ingot", fabState(0));
		assertEquals("stage 1 flags 0 9=2xemerald", fabState(1));
		play("tick 24");
		assertEquals("stage 0 flags 0 0=1xredstone 9=1xemerald", fabState(1));
		assertEquals("stage 2 flags 1 0=1xstone", fabState(0));
	}

	@Test
	public void modesStartAndStop() throws Exception {
		fab(0);
		// Thirty of each gives made() a fixed baseline.
		grid("iron_ingot", 30, 0);
		grid("redstone", 30, 1);
		play("tick 12");
		assertEquals("mode 2 waits for power", 0, made());
		play("give redstone_block", "place 1 64 0 1", "tick 12");
		assertEquals(1, made());
		play("break 1 64 0", "tick 24");
		assertEquals("mode 2 stops unpowered", 1, made());
		mode(1);
		play("tick 11");
		assertEquals(2, made());
		play("give redstone_block", "place 1 64 0 1", "tick 24");
		assertEquals("mode 1 stops powered", 2, made());
		mode(3);
		play("tick 36");
		assertEquals("mode 3 crafts once per rising edge", 3, made());
		play("break 1 64 0", "tick 12", "give redstone_block", "place 1 64 0 1", "tick 36");
		assertEquals(4, made());
		mode(4);
		play("break 1 64 0", "tick 24");
		assertEquals("mode 4 waits to be asked", 4, made());
		mode(0);
		play("tick 11");
		assertEquals(5, made());
		mode(5);
		play("tick 24");
		assertEquals("mode 5 keeps one yield in output", 5, made());
		play("take 0 64 0 0", "tick 36");
		assertEquals("stage 0 flags 0 0=1xstone 9=24xiron_ingot 10=24xredstone", fabState(0));
	}

	private int made() {
		// Each craft takes one ingot from slot 9, so 24 left means six crafts.
		return 30 - tile(0).func_70301_a(9).field_77994_a;
	}

	@Test
	public void missingIngredientsWaitAndComeFromTheFourSidesOnly() throws Exception {
		fab(0);
		grid("iron_ingot", 2, 0);
		grid("redstone", 1, 1);
		// The chests above and below hold redstone that must stay untouched, since only the four
		// horizontal sides supply ingredients.
		add("close", "give chest", "place 0 65 0 1", "put 0 65 0 0 redstone 5", "give chest", "place 0 63 0 1", "put 0 63 0 0 redstone 5");
		add("give chest", "place -1 64 0 1", "give chest", "place -2 64 0 1", "take 0 64 0 10");
		play("give redstone_block", "place 1 64 0 1", "tick");
		assertEquals("slot 1 missing", "stage 2 flags 4 9=2xiron_ingot", fabState(0));
		// Redstone is placed only in the far half of the double chest at -1 and -2, and it is
		// taken only on the forty-first tick.
		play("put -2 64 0 0 redstone", "tick 40");
		assertEquals("stage 2 flags 4 9=2xiron_ingot", fabState(0));
		play("tick");
		assertEquals("from the far half of the double chest", "stage 3 flags 0 9=1xiron_ingot", fabState(0));
		play("tick 12");
		assertEquals("stage 2 flags 4 0=1xstone 9=1xiron_ingot", fabState(0));
		// Redstone placed straight into slot 10 starts the craft on the next tick without the
		// wait.
		play("put 0 64 0 10 redstone", "tick");
		assertEquals("arrival cuts the wait short", "stage 3 flags 0 0=1xstone", fabState(0));
		assertEquals("0=5xredstone", contents(0, 65, 0));
		assertEquals("0=5xredstone", contents(0, 63, 0));
	}

	@Test
	public void aTrappedChestJoinsOnlyATrappedChest() throws Exception {
		fab(0);
		grid("iron_ingot", 2, 0);
		grid("redstone", 1, 1);
		// A trapped chest next to an ordinary chest does not join it, so the redstone in the chest
		// at -2 64 0 is out of reach.
		add("close", "give trapped_chest", "place -1 64 0 1", "give chest", "place -2 64 0 1", "put -2 64 0 0 redstone 5", "take 0 64 0 10");
		play("give redstone_block", "place 1 64 0 1", "tick 60");
		assertEquals("a chest is no half of a trapped chest", "stage 2 flags 4 9=2xiron_ingot", fabState(0));
		// A second trapped chest beside the first joins it, and its redstone feeds two crafts.
		play("give trapped_chest", "place -1 64 1 1", "put -1 64 1 0 redstone 5", "tick 60");
		assertEquals("from the other trapped half", "stage 2 flags 1 0=2xstone", fabState(0));
	}

	@Test
	public void breakingDropsStorageInPilesAndTheBlock() throws Exception {
		String out = play("give fabricator", "place 0 64 0 1", "put 0 64 0 9 iron_ingot 64", "put 0 64 0 20 redstone 20", "break 0 64 0");
		// Every dropped pile is matched, and the single non-ingredient match is the block itself.
		Matcher pile = Pattern.compile("dropped (\\d+)x(\\S+)").matcher(out);
		int iron = 0, redstone = 0, piles = 0;
		String block = null;
		while (pile.find()) {
			int count = Integer.parseInt(pile.group(1));
			if (pile.group(2).equals("iron_ingot")) {
				iron += count;
				// A pile holds between 10 and 30 items, except the last one, which may hold what
				// remains.
				assertTrue(count + " iron", count <= 30 && (count >= 10 || iron == 64));
				piles++;
			} else if (pile.group(2).equals("redstone")) {
				redstone += count;
				assertTrue(count + " redstone", count <= 30 && (count >= 10 || redstone == 20));
			} else {
				block = pile.group(0);
			}
		}
		assertEquals(64, iron);
		assertEquals(20, redstone);
		// 64 ingots in piles of at most 30 need at least three piles.
		assertTrue(piles >= 3);
		assertEquals("dropped 1xeauto.block.fabricator", block);
	}

	@Test
	public void saveKeepsRecipeModeStageExportTimerAndCraft() throws Exception {
		fab(0);
		grid("iron_ingot", 2, 0);
		grid("redstone", 2, 1);
		mode(0);
		play("close", "use 0 64 0 sneak", "use 0 64 0 sneak", "tick 5");
		TileFabricator before = tile(0);
		// The timer is read before the save so the reloaded tile can be compared with it.
		int timer = before.workTimer;
		play("save");
		// The save replaces the tile object, so the values that follow come from reloaded data.
		assertNotSame(before, tile(0));
		assertEquals("stage 3 flags 0 9=1xiron_ingot 10=1xredstone", fabState(0));
		assertEquals("mode 0 export 1 timer " + timer, "mode " + tile(0).craftMode.value + " export " + tile(0).itemExport.value + " timer " + tile(0).workTimer);
		// timer + 1 ticks finish the craft that was in progress before the save.
		play("tick " + (timer + 1));
		assertEquals("the craft in progress finishes", "stage 1 flags 0 0=1xstone 9=1xiron_ingot 10=1xredstone", fabState(0));
		assertEquals("1xstone", "" + tile(0).result.func_70301_a(0));
		play("tick 13", "save");
		assertEquals("the slot flags survive", "stage 2 flags 5 0=2xstone", fabState(0));
	}

	@Test
	public void fabricatorPoweredBeforeItsRecipeStartsOnceItIsLaidOut() throws Exception {
		// The power source exists before the fabricator, so no rising edge can start it; it must
		// begin once the recipe is laid out.
		add("give redstone_block", "place 1 64 0 1");
		fab(0);
		play("tick 3");
		grid("iron_ingot", 1, 0);
		grid("redstone", 1, 1);
		play("tick 12");
		assertEquals("stage 1 flags 0 0=1xstone", fabState(0));
	}
}
