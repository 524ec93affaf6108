/*
 * An int entry of a SyncMap, sent as four bytes and saved as an NBT int; SyncByte and SyncShort
 * reuse its value and set with narrower encodings.
 */
package hu.pelnerio.automation.network.sync.values;

import hu.pelnerio.automation.network.sync.SyncBase;
import hu.pelnerio.automation.network.sync.SyncMap;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

//Synchronized integer variable
public class SyncInt extends SyncBase {

	public int value;

	public SyncInt(SyncMap holder, int def) {
		super(holder);
		
		this.value = def;
	}

	/**
	 * protect sets isReadOnly, which blocks changes on the client and makes the server reject
	 * updates to this entry.
	 */
	public SyncInt(SyncMap holder, int def, boolean protect) {
		super(holder);
		
		this.value = def;
		this.isReadOnly = protect;
	}


	@Override
	public void encode(ByteBuf into) {
		into.writeInt(value);
	}

	@Override
	public void decode(ByteBuf from) {
		value = from.readInt();
	} 

	@Override
	public void read(NBTTagCompound from, String name) {
		set(from.func_74762_e(name));
	}

	@Override
	public void write(NBTTagCompound into, String name) {
		into.func_74768_a(name, value);
	}

	/**
	 * The change check compares against the old value, so markDirty runs before the assignment; an
	 * equal value leaves the entry clean.
	 */
	public void set(int newValue) {
		if(this.value != newValue) {
			markDirty();
		}

		this.value = newValue;
	}

}
