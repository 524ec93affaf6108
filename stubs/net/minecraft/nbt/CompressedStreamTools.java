// Stand-in for Minecraft 1.7.10's CompressedStreamTools: the binary NBT coding used for saves and packets (uncompressed here).
package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

public class CompressedStreamTools {

	/** Writes a root compound as a named tag with an empty name; null writes a lone end tag. */
	public static void write(NBTTagCompound data, DataOutput out) throws IOException {
		if (data == null) {
			out.writeByte(NBTBase.END);
			return;
		}
		out.writeByte(NBTBase.COMPOUND);
		out.writeUTF("");
		data.write(out);
	}

	public static NBTTagCompound read(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id == NBTBase.END) {
			return null;
		}
		if (id != NBTBase.COMPOUND) {
			throw new IOException("Root tag must be a compound");
		}
		in.readUTF();
		NBTTagCompound data = new NBTTagCompound();
		data.read(in);
		return data;
	}

	public static byte[] toBytes(NBTTagCompound data) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			write(data, new DataOutputStream(bytes));
			return bytes.toByteArray();
		} catch (IOException err) {
			throw new IllegalStateException(err);
		}
	}

	public static NBTTagCompound fromBytes(byte[] bytes) {
		try {
			return read(new DataInputStream(new ByteArrayInputStream(bytes)));
		} catch (IOException err) {
			throw new IllegalStateException(err);
		}
	}
}
