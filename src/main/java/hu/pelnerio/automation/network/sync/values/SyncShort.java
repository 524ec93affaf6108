/*
 * A SyncInt that sends and saves two bytes, with the value still held as an int.
 */
package hu.pelnerio.automation.network.sync.values;

import hu.pelnerio.automation.network.sync.SyncMap;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

//Synchronized short variable
public class SyncShort extends SyncInt {

	public SyncShort(SyncMap owner, int def) {
		super(owner, def);
	}
	
	public SyncShort(SyncMap owner, int def, boolean protect) {
		super(owner, def, protect);
	}
	
	@Override
	public void encode(ByteBuf into) {
		// Only the low 16 bits are sent, and decode sign-extends them, so 70000 arrives as 4464.
		into.writeShort(value);
	}
	
	@Override
	public void decode(ByteBuf from) {
		value = from.readShort();
	} 
	
	@Override
	public void read(NBTTagCompound from, String name) {
		set(from.func_74765_d(name));
	}
	@Override
	public void write(NBTTagCompound into, String name) {
		into.func_74777_a(name, (short) value);
	}
	
}
