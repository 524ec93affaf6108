// Stand-in for Minecraft 1.7.10's NBTTagCompound: named tags, read back by the mod's callers (a missing compound or list is an empty one, as in the game).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

	/**
	 * Tags keep insertion order here, in writing and in text, where the game's compound keeps them
	 * in a hash map with no set order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte getId() {
		return COMPOUND;
	}

	private Object value(String name, Object fallback) {
		NBTBase tag = tags.get(name);
		return tag instanceof Value ? ((Value) tag).data : fallback;
	}

	private void put(String name, byte id, Object data) {
		tags.put(name, new Value(id, data));
	}

	public void func_74782_a(String name, NBTBase tag) {
		tags.put(name, tag);
	}

	public void func_74757_a(String name, boolean value) {
		put(name, BYTE, (byte) (value ? 1 : 0));
	}

	public void func_74774_a(String name, byte value) {
		put(name, BYTE, value);
	}

	public void func_74777_a(String name, short value) {
		put(name, SHORT, value);
	}

	public void func_74768_a(String name, int value) {
		put(name, INT, value);
	}

	public void func_74772_a(String name, long value) {
		put(name, LONG, value);
	}

	public void setString(String name, String value) {
		put(name, STRING, value);
	}

	public boolean func_74767_n(String name) {
		return func_74771_c(name) != 0;
	}

	public byte func_74771_c(String name) {
		// A string tag under the name makes this and the other number getters throw a cast error
		// here, where the game returns 0.
		return ((Number) value(name, 0)).byteValue();
	}

	public short func_74765_d(String name) {
		return ((Number) value(name, 0)).shortValue();
	}

	public int func_74762_e(String name) {
		return ((Number) value(name, 0)).intValue();
	}

	public long func_74763_f(String name) {
		return ((Number) value(name, 0)).longValue();
	}

	public String getString(String name) {
		Object value = value(name, "");
		return value instanceof String ? (String) value : "";
	}

	public NBTTagCompound func_74775_l(String name) {
		NBTBase tag = tags.get(name);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** Whether a tag of that name is here (the host's own member, for ItemStack's load). */
	public boolean hasKey(String name) {
		return tags.containsKey(name);
	}

	public NBTTagList func_150295_c(String name, int type) {
		NBTBase tag = tags.get(name);
		NBTTagList list = tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
		return list.func_74745_c() == 0 || list.type == type ? list : new NBTTagList();
	}

	public void func_82580_o(String name) {
		tags.remove(name);
	}

	@Override
	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().getId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(END);
	}

	@Override
	void read(DataInput in) throws IOException {
		tags.clear();
		byte id;
		while ((id = in.readByte()) != END) {
			String name = in.readUTF();
			NBTBase tag = create(id);
			tag.read(in);
			tags.put(name, tag);
		}
	}

	@Override
	public NBTBase copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
			copy.tags.put(entry.getKey(), entry.getValue().copy());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTTagCompound && ((NBTTagCompound) other).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
			text.append(text.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(entry.getValue());
		}
		return text.append('}').toString();
	}
}
