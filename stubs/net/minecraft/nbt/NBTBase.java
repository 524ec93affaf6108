// Stand-in for Minecraft 1.7.10's NBTBase: a named-binary-tag value and its binary coding.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

	public static final byte END = 0, BYTE = 1, SHORT = 2, INT = 3, LONG = 4, STRING = 8, LIST = 9, COMPOUND = 10;

	public abstract byte getId();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	public abstract NBTBase copy();

	static NBTBase create(byte id) {
		switch (id) {
			case LIST: return new NBTTagList();
			case COMPOUND: return new NBTTagCompound();
			// Float, double, byte-array and int-array tags are not made here and throw, unlike the
			// game, which reads them.
			case BYTE: case SHORT: case INT: case LONG: case STRING: return new Value(id, null);
			default: throw new IllegalArgumentException("Unknown NBT tag type " + id);
		}
	}

	/** The primitive tags (byte, short, int, long, string) in one class. */
	static class Value extends NBTBase {
		final byte id;
		Object data;

		Value(byte id, Object data) {
			this.id = id;
			this.data = data;
		}

		@Override
		public byte getId() {
			return id;
		}

		@Override
		void write(DataOutput out) throws IOException {
			switch (id) {
				case BYTE: out.writeByte((Byte) data); break;
				case SHORT: out.writeShort((Short) data); break;
				case INT: out.writeInt((Integer) data); break;
				case LONG: out.writeLong((Long) data); break;
				default: out.writeUTF((String) data);
			}
		}

		@Override
		void read(DataInput in) throws IOException {
			switch (id) {
				case BYTE: data = in.readByte(); break;
				case SHORT: data = in.readShort(); break;
				case INT: data = in.readInt(); break;
				case LONG: data = in.readLong(); break;
				default: data = in.readUTF();
			}
		}

		@Override
		public NBTBase copy() {
			return new Value(id, data);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Value && ((Value) other).id == id && ((Value) other).data.equals(data);
		}

		@Override
		public int hashCode() {
			return data.hashCode();
		}

		@Override
		public String toString() {
			return id == STRING ? "\"" + data + "\"" : data + (id == BYTE ? "b" : id == SHORT ? "s" : id == LONG ? "L" : "");
		}
	}
}
