// Stand-in for Minecraft 1.7.10's NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

	private final List<NBTBase> tags = new ArrayList<NBTBase>();
	byte type = END;

	@Override
	public byte getId() {
		return LIST;
	}

	public void func_74742_a(NBTBase tag) {
		// This takes any tag and sets the list type to it, where the game refuses a tag whose type
		// differs from the list's first.
		type = tag.getId();
		tags.add(tag);
	}

	public int func_74745_c() {
		return tags.size();
	}

	public NBTTagCompound func_150305_b(int index) {
		NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeByte(type);
		out.writeInt(tags.size());
		for (NBTBase tag : tags) {
			tag.write(out);
		}
	}

	@Override
	void read(DataInput in) throws IOException {
		tags.clear();
		type = in.readByte();
		int size = in.readInt();
		for (int index = 0; index < size; index++) {
			NBTBase tag = create(type);
			tag.read(in);
			tags.add(tag);
		}
	}

	@Override
	public NBTBase copy() {
		NBTTagList copy = new NBTTagList();
		copy.type = type;
		for (NBTBase tag : tags) {
			copy.tags.add(tag.copy());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTTagList && ((NBTTagList) other).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
