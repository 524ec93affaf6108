// Stand-in for Minecraft 1.7.10's ItemInWorldManager: knows the player's game mode.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;

public class ItemInWorldManager {

	private final EntityPlayer player;

	public ItemInWorldManager(EntityPlayer player) {
		this.player = player;
	}

	public boolean func_73083_d() {
		return player.isCreative();
	}
}
