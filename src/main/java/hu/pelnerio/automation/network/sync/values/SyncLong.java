/*
 * A long entry of a SyncMap, sent as eight bytes and saved as an NBT long; the two-argument
 * constructor leaves it writable and the third argument can make it read only.
 */
package hu.pelnerio.automation.network.sync.values;

import hu.pelnerio.automation.network.sync.SyncBase;
import hu.pelnerio.automation.network.sync.SyncMap;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

//Synchronized long variable
public class SyncLong extends SyncBase {
	
	public long value;
	
	public SyncLong(SyncMap owner, long def) {
		super(owner);
		
		this.value = def;
	}
	
	public SyncLong(SyncMap owner, long def, boolean protect) {
		super(owner);
		
		this.value = def;
		this.isReadOnly = protect;
	}
	
	@Override
	public void encode(ByteBuf into) {
		into.writeLong(value);
	}
	
	@Override
	public void decode(ByteBuf from) {
		value = from.readLong();
	} 
	
	@Override
	public void read(NBTTagCompound from, String name) {
		set(from.func_74763_f(name));
	}
	
	@Override
	public void write(NBTTagCompound into, String name) {
		into.func_74772_a(name, value);
	}
	
	/**
	 * Only a changed value marks the entry dirty. read also goes through here, so a different
	 * value loaded from NBT is queued for sync too.
	 */
	public void set(long newValue) {
		if(this.value != newValue) {
			markDirty();
		}
		
		this.value = newValue;
	}
	
}
