/*
 * Runs inventory proxies and the balancer through commands and checks inventory sizes, item totals
 * and printed lines. A proxy is judged by the size it exposes: 27 when its chain reaches a chest
 * and 0 when it reaches none. Balancer tests build two chests around it, mark iron ingots as
 * balanced through its screen, then compare the chest totals after set numbers of ticks.
 */
package hu.pelnerio.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hu.pelnerio.automation.tile.TileInvBalancer;
import hu.pelnerio.automation.util.BlockUtil;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** The inventory proxy and the balancer, and the balancer's marks after a save. */
public class ProxyBalancerTest extends GameTest {

	private int count(int x, int y, int z) {
		IInventory inv = BlockUtil.getTileEntity(server.world, x, y, z, IInventory.class);
		int total = 0;
		for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
			ItemStack stack = inv.func_70301_a(slot);
			// Empty slots count as 0.
			total += stack == null ? 0 : stack.field_77994_a;
		}
		return total;
	}

	private int size(int x, int y, int z) {
		return BlockUtil.getTileEntity(server.world, x, y, z, IInventory.class).func_70302_i_();
	}

	/** Chests at z 1 (A, in front) and z -1 (B, behind) of a balancer at 0 64 0 facing south. */
	private void balancer(int a, int b) throws Exception {
		run("give chest", "place 0 64 1 1", "give chest", "place 0 64 -1 1",
				"put 0 64 1 0 iron_ingot " + a, "put 0 64 -1 0 iron_ingot " + b,
				"give invBalancer", "look 0 30", "place 0 64 0 1", "tick");
	}

	private void mark() throws Exception {
		// The held ingot ends up as the mark in slot 4 of balanced, which the tests read back.
		String out = run("use 0 64 0", "give iron_ingot", "click 36", "click 4", "close");
		assertTrue(out, out.contains("screen GuiBalancer open"));
	}

	@Test
	public void proxyLetsAFabricatorCraftFromTheChestItFaces() throws Exception {
		String out = run("recipe stone 2 ii i=iron_ingot", "give fabricator", "place 0 64 0 1",
				"give chest", "place 2 64 0 1", "give invProxy", "look -90 0", "place 1 64 0 4", "tick",
				"put 1 64 0 5 iron_ingot 3", "take 1 64 0 5 1", "use 1 64 0",
				"use 0 64 0", "give iron_ingot", "click 64", "click 0", "click 1", "close",
				"give redstone_block", "place 0 65 0 1", "tick 15");
		assertTrue(out, out.contains("placed eauto.block.invProxy at 1 64 0 meta 5"));
		assertTrue(out, out.contains("put 3xiron_ingot into slot 5") && out.contains("took 1xiron_ingot"));
		assertTrue(out, out.contains("used eauto.block.invProxy: false"));
		// The proxy exposes the 27 slots of the chest it faces.
		assertEquals(27, size(1, 64, 0));
		// 3 ingots put in through the proxy, 1 taken back, leaves 2 in the chest; one craft of ii
		// uses both, so the chest ends at 0.
		assertEquals(0, count(2, 64, 0));
		assertEquals("2xstone", BlockUtil.getTileEntity(server.world, 0, 64, 0, IInventory.class).func_70301_a(0).toString());
	}

	@Test
	public void proxyFacesWherePlayerLooks() throws Exception {
		String[] looks = { "0 20", "90 10", "180 0", "-90 44", "0 -60", "0 60" };
		// Yaw 0, 90, 180 and -90 give metas 3, 4, 2 and 5 even with pitch 10 to 44, while pitch
		// -60 gives 1 and 60 gives 0.
		int[] metas = { 3, 4, 2, 5, 1, 0 };
		for (int i = 0; i < 6; i++) {
			String out = run("give invProxy", "look " + looks[i], "place " + i + " 64 0 1");
			assertTrue(looks[i] + ": " + out, out.contains("meta " + metas[i]));
		}
	}

	@Test
	public void proxyChainEndsAfterFiveFurtherProxiesAndLoopsGiveNothing() throws Exception {
		run("give chest", "place 7 64 0 1", "give invProxy 64", "look -90 0");
		for (int x = 6; x >= 0; x--) {
			// Every proxy faces +x (yaw -90, as in the first test), so each one points at the
			// next, and the one at x 6 points at the chest at x 7.
			run("place " + x + " 64 0 1");
		}
		// The proxies at 0 70 (facing -x) and -1 70 (facing +x) point at each other.
		run("look 90 0", "place 0 70 0 1", "look -90 0", "place -1 70 0 1", "tick");
		// From x 1 the chain passes five further proxies (x 2 to 6) and reaches the chest; from x
		// 0 it would need six, so it gives nothing, and neither does the loop.
		assertEquals(27, size(1, 64, 0));
		assertEquals(0, size(0, 64, 0));
		assertEquals(0, size(0, 70, 0));
		assertTrue(run("put 0 64 0 0 iron_ingot").contains("refused"));
	}

	@Test
	public void balancerMovesMarkedItemsTowardTheEmptierSide() throws Exception {
		balancer(3, 10);
		mark();
		assertEquals("1xiron_ingot", BlockUtil.getTileEntity(server.world, 0, 64, 0, TileInvBalancer.class).balanced.func_70301_a(4).toString());
		run("tick 51");
		// 3 and 10 make 13; after 51 ticks one ingot has moved, giving 4 and 9.
		assertEquals(4, count(0, 64, 1));
		assertEquals(9, count(0, 64, -1));
	}

	@Test
	public void balancerRestsFiftyTicksAfterAnIdleTickAndLeavesOne() throws Exception {
		balancer(10, 3);
		mark();
		run("tick 50");
		assertEquals(10, count(0, 64, 1));
		run("tick 4");
		// During ticks 51 to 54 three ingots move: 10 becomes 7 and 3 becomes 6, still 13 in
		// total.
		assertEquals(7, count(0, 64, 1));
		assertEquals(6, count(0, 64, -1));
		run("put 0 64 1 1 iron_ingot 2", "tick 50");
		assertEquals(9, count(0, 64, 1));
		run("tick");
		// Adding 2 makes 9; nothing moves for the next 50 ticks, then one tick takes it to 8.
		assertEquals(8, count(0, 64, 1));
	}

	@Test
	public void balancerMovesNothingWithoutAnInventoryOnBothSides() throws Exception {
		run("give invBalancer", "look 0 30", "place 0 64 0 1", "give chest", "place 0 64 1 1",
				"put 0 64 1 0 iron_ingot 9", "tick");
		mark();
		run("tick 60");
		assertEquals(9, count(0, 64, 1));
		run("give chest", "place 0 64 -1 1", "tick 60");
		// Nothing moves with only one chest; once the second chest is placed, 4 of the 9 reach it
		// within 60 ticks.
		assertEquals(4, count(0, 64, -1));
	}

	@Test
	public void balancerMarksSurviveSaveAndLoad() throws Exception {
		balancer(3, 10);
		mark();
		run("save");
		assertEquals("1xiron_ingot", BlockUtil.getTileEntity(server.world, 0, 64, 0, TileInvBalancer.class).balanced.func_70301_a(4).toString());
		run("tick 60");
		// The mark reloaded from the save still drives moves: 3 grows to 6 in 60 ticks.
		assertEquals(6, count(0, 64, 1));
	}
}
