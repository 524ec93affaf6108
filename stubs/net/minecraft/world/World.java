// Stand-in for Minecraft 1.7.10's World: blocks, metadata, tile entities, neighbour updates and redstone power.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess {

	public final boolean field_72995_K;
	public final WorldProvider field_73011_w = new WorldProvider();
	public final Random rand = new Random();

	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new LinkedHashMap<Long, TileEntity>();

	/** Positions whose block or metadata changed since the host last copied them to the client. */
	public final Set<Long> changed = new LinkedHashSet<Long>();
	/** Entities spawned since the host last listed them. */
	public final List<Entity> spawned = new ArrayList<Entity>();

	public World(boolean remote) {
		this.field_72995_K = remote;
	}

	public static long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
	}

	/** x, y, z of a key. */
	public static int[] pos(long key) {
		return new int[] { (int) (key >> 38), (int) (key << 52 >> 52), (int) (key << 26 >> 38) };
	}

	@Override
	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(key(x, y, z));
		return block != null ? block : Blocks.air;
	}

	@Override
	public int func_72805_g(int x, int y, int z) {
		Integer meta = metas.get(key(x, y, z));
		return meta != null ? meta : 0;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z) {
		return tiles.get(key(x, y, z));
	}

	public List<TileEntity> tiles() {
		return new ArrayList<TileEntity>(tiles.values());
	}

	public boolean setBlock(int x, int y, int z, Block block, int meta) {
		return setBlock(x, y, z, block, meta, true);
	}

	/** Replaces the block (the old one's breakBlock runs first), creates its tile and, if asked, notifies the neighbours. */
	public boolean setBlock(int x, int y, int z, Block block, int meta, boolean notify) {
		long key = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		if (old != Blocks.air) {
			old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
		}
		tiles.remove(key);
		if (block == Blocks.air) {
			blocks.remove(key);
			metas.remove(key);
		} else {
			blocks.put(key, block);
			metas.put(key, meta);
			if (block.hasTileEntity(meta)) {
				setTileEntity(x, y, z, block.createTileEntity(this, meta));
			}
		}
		changed.add(key);
		if (notify) {
			func_147444_c(x, y, z, block);
		}
		// Always true here, while the game gives false for a height outside 0 to 255.
		return true;
	}

	public void setTileEntity(int x, int y, int z, TileEntity tile) {
		tile.field_145850_b = this;
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tiles.put(key(x, y, z), tile);
	}

	public boolean func_147468_f(int x, int y, int z) {
		return setBlock(x, y, z, Blocks.air, 0);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		if (func_147439_a(x, y, z) == Blocks.air) {
			return false;
		}
		metas.put(key(x, y, z), meta);
		changed.add(key(x, y, z));
		if ((flags & 1) != 0) {
			func_147444_c(x, y, z, func_147439_a(x, y, z));
		}
		return true;
	}

	/** Neighbour changes reach blocks in the server world only, as in the game; the client's blocks follow the server. */
	public void func_147444_c(int x, int y, int z, Block changedBlock) {
		if (field_72995_K) {
			return;
		}
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			int nx = x + dir.offsetX, ny = y + dir.offsetY, nz = z + dir.offsetZ;
			func_147439_a(nx, ny, nz).func_149695_a(this, nx, ny, nz, changedBlock);
		}
	}

	/**
	 * Only records the entity here, while the game adds it to the world's loaded entities.
	 */
	public boolean func_72838_d(Entity entity) {
		spawned.add(entity);
		return true;
	}

	/**
	 * Only neighbours that are power sources count here, while the game asks each side for the
	 * indirect power it gives.
	 */
	public boolean func_72864_z(int x, int y, int z) {
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			if (func_147439_a(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ).isPowerSource()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks the height only, while the game also needs the chunk to be loaded.
	 */
	public boolean func_72899_e(int x, int y, int z) {
		return y >= 0 && y < 256;
	}

	/**
	 * Ignores the side and asks whether the block is opaque, unlike Forge, which asks the block
	 * about that side.
	 */
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side) {
		return func_147439_a(x, y, z).func_149662_c();
	}
}
