// Stand-in for Minecraft 1.7.10's integrated MinecraftServer: the server world and player, the tick loop and saving.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.apache.logging.log4j.LogManager;

public class MinecraftServer {

	public static MinecraftServer instance;

	public final WorldServer world = new WorldServer();
	public final Minecraft client = new Minecraft();
	public final EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile("0", "Player"));
	public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
	/** Packets from the client, delivered before the server's next tick or the player's next action. */
	public final List<FMLProxyPacket> toServer = new ArrayList<FMLProxyPacket>();
	/** The client closed its screen; the server closes the container after the packets sent before. */
	public boolean closeRequested;

	public MinecraftServer() {
		instance = this;
		new NetHandlerPlayServer(this, new NetworkManager(false), player);
		client.connection = player.playerNetServerHandler.networkManager;
		players.add(player);
		player.posY = client.field_71439_g.posY = 64;
	}

	public static Side side(Side side) {
		return FMLCommonHandler.instance().setEffectiveSide(side);
	}

	/** One game tick: the server's, then the client's. */
	public void tick() {
		Side before = side(Side.SERVER);
		try {
			deliver();
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			for (TileEntity tile : world.tiles()) {
				if (tile.canUpdate() && world.func_147438_o(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e) == tile) {
					tile.func_145845_h();
				}
			}
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			player.field_71070_bA.func_75142_b();
			copyChanges();
		} finally {
			side(before);
		}
		client.tick();
	}

	/** Delivers what the client sent, in order (its packets, then the closing of its screen), as one connection does. */
	public void deliver() {
		Side before = side(Side.SERVER);
		try {
			List<FMLProxyPacket> packets = new ArrayList<FMLProxyPacket>(toServer);
			toServer.clear();
			for (FMLProxyPacket packet : packets) {
				try {
					NetworkRegistry.INSTANCE.channel(packet.channel()).deliverToServer(packet, player.playerNetServerHandler);
				} catch (RuntimeException err) {
					LogManager.getLogger("Minecraft").warn("Refused a packet from " + player.profile.name + ": " + err.getMessage());
				}
			}
			if (closeRequested) {
				closeRequested = false;
				player.func_71128_l();
			}
		} finally {
			side(before);
		}
	}

	/** Copies changed blocks and metadata to the client world, and sends each changed tile's description packet. */
	private void copyChanges() {
		World remote = client.world;
		Side before = side(Side.CLIENT);
		try {
			for (long key : world.changed) {
				int[] pos = World.pos(key);
				Block block = world.func_147439_a(pos[0], pos[1], pos[2]);
				int meta = world.func_72805_g(pos[0], pos[1], pos[2]);
				if (remote.func_147439_a(pos[0], pos[1], pos[2]) != block) {
					remote.setBlock(pos[0], pos[1], pos[2], block, meta, false);
				} else {
					remote.func_72921_c(pos[0], pos[1], pos[2], meta, 0);
				}
			}
		} finally {
			side(before);
		}
		for (long key : world.changed) {
			int[] pos = World.pos(key);
			TileEntity tile = world.func_147438_o(pos[0], pos[1], pos[2]);
			Packet packet = tile == null ? null : tile.func_145844_m();
			if (packet != null) {
				player.playerNetServerHandler.func_147359_a(packet instanceof FMLProxyPacket ? ((FMLProxyPacket) packet).copy() : packet);
			}
		}
		world.changed.clear();
	}

	/** A click on a slot of the server player's open container. */
	public ItemStack click(int slot, int button, int mode) {
		Side before = side(Side.SERVER);
		try {
			return player.field_71070_bA.func_75144_a(slot, button, mode, player);
		} finally {
			side(before);
		}
	}

	/** Writes every server tile to NBT bytes and loads it again from its id, as a save and reload of the world does. */
	public int save() {
		Side before = side(Side.SERVER);
		int count = 0;
		try {
			for (TileEntity tile : world.tiles()) {
				NBTTagCompound data = new NBTTagCompound();
				tile.func_145841_b(data);
				TileEntity loaded = TileEntity.create(CompressedStreamTools.fromBytes(CompressedStreamTools.toBytes(data)));
				if (loaded != null) {
					world.setTileEntity(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, loaded);
					world.changed.add(World.key(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e));
					count++;
				}
			}
			player.func_71128_l();
		} finally {
			side(before);
		}
		client.displayGuiScreen(null);
		client.field_71439_g.field_71070_bA = client.field_71439_g.field_71069_bz;
		return count;
	}
}
