/*
 * A boolean entry of a SyncMap, sent as one byte and saved under its NBT name; the three-argument
 * constructor can make it read only.
 */
package hu.pelnerio.automation.network.sync.values;

import hu.pelnerio.automation.network.sync.SyncBase;
import hu.pelnerio.automation.network.sync.SyncMap;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

//Synchronized boolean variable
public class SyncBool extends SyncBase {
	
	public boolean value;
	
	public SyncBool(SyncMap holder, boolean def) {
		super(holder);
		
		this.value = def;
	}
	
	public SyncBool(SyncMap holder, boolean def, boolean protect) {
		super(holder);
		
		this.value = def;
		this.isReadOnly = protect;
	}
	
	@Override
	public void encode(ByteBuf into) {
		into.writeBoolean(value);
	}
	
	@Override
	public void decode(ByteBuf from) {
		value = from.readBoolean();
	} 
	
	@Override
	public void read(NBTTagCompound from, String name) {
		set(from.func_74767_n(name));
	}
	
	@Override
	public void write(NBTTagCompound into, String name) {
		into.func_74757_a(name, value);
	}
	
	/**
	 * Marks dirty only when the value changes, so setting the same value sends nothing. read also
	 * goes through here, so loading a different value from NBT queues a sync as well.
	 */
	public void set(boolean newValue) {
		if(this.value != newValue) {
			markDirty();
		}
		
		this.value = newValue;
	}
	
}
