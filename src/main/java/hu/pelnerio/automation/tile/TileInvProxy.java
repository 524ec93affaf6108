/*
 * Tile with no storage of its own that forwards IInventory calls to the inventory its block faces,
 * following chains of other proxies. getTargetInv resolves the target at most once per value of
 * CommonProxy.tickCounter and caches the result, including null. With no target, size queries give
 * 0, reads give null and writes are dropped. func_70300_a always returns false, and func_70304_b,
 * func_70295_k_ and func_70305_f do nothing.
 */
package hu.pelnerio.automation.tile;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.block.BlockInvProxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileInvProxy extends TileEntity implements IInventory {

	/**
	 * Caps how many chained proxies are followed, which also ends a loop of proxies facing each
	 * other.
	 */
	public static final int DEPTH_LIMIT = 5;

	protected IInventory cachedTarget;
	protected int cachedTick;

	protected IInventory getTargetInv() {
		// Recomputed only when the tick counter has changed; repeated calls in one tick reuse
		// cachedTarget.
		if (this.cachedTick != CommonProxy.tickCounter) {
			// Cleared first, so every early return below leaves null cached for the rest of the
			// tick.
			this.cachedTarget = null;
			this.cachedTick = CommonProxy.tickCounter;

			ForgeDirection dir = BlockInvProxy.getFacing(this
					.func_145832_p());

			int x = this.field_145851_c + dir.offsetX, y = this.field_145848_d + dir.offsetY, z = this.field_145849_e
					+ dir.offsetZ;

			TileEntity target = this.field_145850_b.func_147438_o(x, y, z);

			// A TileInvProxy is itself an IInventory, so a facing proxy passes this check and is
			// followed below.
			if (target == null || !(target instanceof IInventory)) {
				return null;
			}

			if (target instanceof TileInvProxy) {
				int limit = DEPTH_LIMIT;

				// Each hop moves on along the facing of the proxy just reached, starting from that
				// proxy's position.
				while (target instanceof TileInvProxy) {
					dir = BlockInvProxy
							.getFacing(target.func_145832_p());

					x += dir.offsetX;
					y += dir.offsetY;
					z += dir.offsetZ;

					target = this.field_145850_b.func_147438_o(x, y, z);

					// Example with DEPTH_LIMIT 5: the check passes with limit 5 to 1, so up to
					// five further proxies are followed, and the sixth hop returns null even if it
					// reaches an inventory.
					if (limit-- <= 0 || !(target instanceof IInventory)) {
						return null;
					}
				}
			}
			this.cachedTarget = (IInventory) target;
		}

		return this.cachedTarget;
	}

	/*
	 * IInventory methods
	 */
	@Override
	public int func_70302_i_() {
		IInventory inv = this.getTargetInv();
		return inv == null ? 0 : inv.func_70302_i_();
	}

	@Override
	public int func_70297_j_() {
		IInventory inv = this.getTargetInv();
		return inv == null ? 0 : inv.func_70297_j_();
	}

	@Override
	public ItemStack func_70301_a(int i) {
		IInventory inv = this.getTargetInv();
		return inv == null ? null : inv.func_70301_a(i);
	}

	@Override
	public ItemStack func_70304_b(int i) {
		return null;
	}

	@Override
	public void func_70299_a(int i, ItemStack item) {
		IInventory inv = this.getTargetInv();
		if (inv != null) {
			inv.func_70299_a(i, item);
		}
	}

	@Override
	public ItemStack func_70298_a(int slot, int amt) {
		IInventory inv = this.getTargetInv();
		return inv == null ? null : inv.func_70298_a(slot, amt);
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return false;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		IInventory inv = this.getTargetInv();
		// With no target, no item is accepted in any slot.
		return inv != null && inv.func_94041_b(i, itemstack);
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public String func_145825_b() {
		return "InvProxy";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}
}
