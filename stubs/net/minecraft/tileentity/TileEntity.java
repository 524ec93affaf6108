// Stand-in for Minecraft 1.7.10's TileEntity: position, world, NBT saving and the id registry.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class TileEntity {

	private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();

	static {
		// Only the chest id is registered here, while the game registers every vanilla tile.
		register(TileEntityChest.class, "Chest");
	}

	public World field_145850_b;
	public int field_145851_c, field_145848_d, field_145849_e;

	public static void register(Class<? extends TileEntity> type, String id) {
		if (idToClass.containsKey(id)) {
			throw new IllegalArgumentException("Duplicate tile entity id " + id);
		}
		idToClass.put(id, type);
		classToId.put(type, id);
	}

	public static String idOf(Class<? extends TileEntity> type) {
		return classToId.get(type);
	}

	/** Creates a tile from its saved data, as a chunk does when it loads. */
	public static TileEntity create(NBTTagCompound data) {
		Class<? extends TileEntity> type = idToClass.get(data.getString("id"));
		if (type == null) {
			return null;
		}
		try {
			TileEntity tile = type.newInstance();
			tile.func_145839_a(data);
			return tile;
		} catch (ReflectiveOperationException err) {
			throw new IllegalStateException(err);
		}
	}

	public void func_145839_a(NBTTagCompound data) {
		field_145851_c = data.func_74762_e("x");
		field_145848_d = data.func_74762_e("y");
		field_145849_e = data.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound data) {
		String id = classToId.get(getClass());
		if (id == null) {
			throw new IllegalStateException(getClass() + " is missing a mapping");
		}
		data.setString("id", id);
		data.func_74768_a("x", field_145851_c);
		data.func_74768_a("y", field_145848_d);
		data.func_74768_a("z", field_145849_e);
	}

	public Packet func_145844_m() {
		return null;
	}

	public boolean canUpdate() {
		return true;
	}

	public void func_145845_h() {
	}

	/**
	 * Empty here, while the game refreshes the cached metadata and marks the chunk as modified.
	 */
	public void func_70296_d() {
	}

	public World func_145831_w() {
		return field_145850_b;
	}

	/**
	 * Reads the world on every call and gives 0 with no world, where the game caches the value in
	 * a field.
	 */
	public int func_145832_p() {
		return field_145850_b == null ? 0 : field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	public Block func_145838_q() {
		return field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
	}
}
