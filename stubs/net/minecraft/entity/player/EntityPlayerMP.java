// Stand-in for Minecraft 1.7.10's EntityPlayerMP: the server's player, which sends container changes through its connection.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {

	public final GameProfile profile;
	public final ItemInWorldManager field_71134_c = new ItemInWorldManager(this);
	public NetHandlerPlayServer playerNetServerHandler;
	public int field_71139_cq;

	public EntityPlayerMP(WorldServer world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	public void func_71117_bO() {
		field_71139_cq = field_71139_cq % 100 + 1;
	}

	public void func_71128_l() {
		// Switches back without calling onContainerClosed on the open container, which Minecraft
		// does first.
		field_71070_bA = field_71069_bz;
	}

	/** The client's open container, when it has the same window id as this one. */
	private static Container clientContainer(Container container) {
		Container open = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
		return open.field_75152_c == container.field_75152_c ? open : null;
	}

	@Override
	public void sendSlotContents(final Container container, final int slot, final ItemStack item) {
		// Sends every change, where Minecraft skips crafting-result slots and quantity-only
		// changes, and the client also handles the cursor and inventory window ids.
		playerNetServerHandler.func_147359_a(new Packet() {
			@Override
			public void handleClient() {
				Container open = clientContainer(container);
				if (open != null) {
					open.putStackInSlot(slot, item);
				}
			}
		});
	}

	@Override
	public void func_71112_a(final Container container, final int index, final int value) {
		playerNetServerHandler.func_147359_a(new Packet() {
			@Override
			public void handleClient() {
				Container open = clientContainer(container);
				if (open != null) {
					open.func_75137_b(index, value);
				}
			}
		});
	}
}
