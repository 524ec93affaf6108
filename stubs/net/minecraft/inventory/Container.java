// Stand-in for Minecraft 1.7.10's Container: slots, slot clicks and the sync of slots to its listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class Container {

	public List field_75151_b = new ArrayList();
	public List field_75149_d = new ArrayList();
	public int field_75152_c;
	/** What the listeners were last sent, slot by slot. */
	private final List<ItemStack> sent = new ArrayList<ItemStack>();

	protected Slot func_75146_a(Slot slot) {
		slot.slotNumber = field_75151_b.size();
		field_75151_b.add(slot);
		sent.add(null);
		return slot;
	}

	public Slot func_75139_a(int index) {
		return (Slot) field_75151_b.get(index);
	}

	public Slot func_75147_a(IInventory inventory, int index) {
		for (Object entry : field_75151_b) {
			Slot slot = (Slot) entry;
			if (slot.field_75224_c == inventory && slot.getSlotIndex() == index) {
				return slot;
			}
		}
		return null;
	}

	public void addListener(ICrafting listener) {
		field_75149_d.add(listener);
		// This sends only slots changed since the last sync, so a later listener misses unchanged
		// ones, where the game sends a new listener every slot.
		func_75142_b();
	}

	public void func_75142_b() {
		for (int index = 0; index < field_75151_b.size(); index++) {
			ItemStack now = func_75139_a(index).func_75211_c();
			ItemStack before = sent.get(index);
			if (now == null ? before != null : before == null || !now.isSameType(before) || now.field_77994_a != before.field_77994_a) {
				ItemStack copy = now == null ? null : now.func_77946_l();
				sent.set(index, copy);
				for (Object listener : field_75149_d) {
					((ICrafting) listener).sendSlotContents(this, index, copy == null ? null : copy.func_77946_l());
				}
			}
		}
	}

	public void putStackInSlot(int index, ItemStack item) {
		func_75139_a(index).func_75215_d(item);
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return null;
	}

	public void func_75137_b(int index, int value) {
	}

	/** A click on a slot: mode 0 picks up, puts down or swaps with the held stack (button 1: one or half), mode 1 is a shift-click. */
	public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player) {
		// A click outside the slots does nothing here, unlike the game's drop of the held stack,
		// and modes other than 1 act as mode 0, though the game has more modes.
		if (index < 0 || index >= field_75151_b.size()) {
			return null;
		}
		InventoryPlayer inventory = player.field_71071_by;
		Slot slot = func_75139_a(index);
		if (mode == 1) {
			return slot.func_82869_a(player) ? func_82846_b(player, index) : null;
		}
		ItemStack held = inventory.cursor, stack = slot.func_75211_c();
		if (stack == null) {
			if (held != null && slot.func_75214_a(held)) {
				int amount = Math.min(button == 0 ? held.field_77994_a : 1, slot.getSlotStackLimit());
				slot.func_75215_d(held.func_77979_a(amount));
			}
		} else if (slot.func_82869_a(player)) {
			if (held == null) {
				inventory.cursor = slot.func_75209_a(button == 0 ? stack.field_77994_a : (stack.field_77994_a + 1) / 2);
			} else if (slot.func_75214_a(held)) {
				if (held.isSameType(stack)) {
					int room = Math.min(slot.getSlotStackLimit(), held.func_77976_d()) - stack.field_77994_a;
					int amount = Math.max(0, Math.min(button == 0 ? held.field_77994_a : 1, room));
					stack.field_77994_a += amount;
					held.field_77994_a -= amount;
					slot.func_75218_e();
				} else if (held.field_77994_a <= slot.getSlotStackLimit()) {
					slot.func_75215_d(held);
					inventory.cursor = stack;
				}
			} else if (held.isSameType(stack) && held.field_77994_a + stack.field_77994_a <= held.func_77976_d()) {
				held.field_77994_a += slot.func_75209_a(stack.field_77994_a).field_77994_a;
			}
		}
		if (inventory.cursor != null && inventory.cursor.field_77994_a <= 0) {
			inventory.cursor = null;
		}
		return stack;
	}
}
