// Stand-in for Forge's FakePlayer: a server player that no client stands behind.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {

	public FakePlayer(WorldServer world, GameProfile profile) {
		super(world, profile);
	}
}
