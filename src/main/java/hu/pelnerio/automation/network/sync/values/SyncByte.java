/*
 * A SyncInt that sends and saves a single byte, while the value field and set stay int.
 */
package hu.pelnerio.automation.network.sync.values;

import hu.pelnerio.automation.network.sync.SyncMap;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

//Synchronized byte variable
public class SyncByte extends SyncInt {

	public SyncByte(SyncMap owner, int def) {
		super(owner, def);
	}
	
	public SyncByte(SyncMap owner, int def, boolean protect) {
		super(owner, def, protect);
	}
	
	@Override
	public void encode(ByteBuf into) {
		// Only the low 8 bits are sent, and decode sign-extends them, so 200 arrives as -56.
		into.writeByte(value);
	}
	
	@Override
	public void decode(ByteBuf from) {
		value = from.readByte();
	} 
	
	@Override
	public void read(NBTTagCompound from, String name) {
		set(from.func_74771_c(name));
	}
	@Override
	public void write(NBTTagCompound into, String name) {
		into.func_74774_a(name, (byte) value);
	}
	
}
