/*
 * Base for one synced value. Subclasses encode and decode the value on a byte buffer for sync
 * packets, and read and write it to NBT under a given name. The constructor registers the entry
 * with its SyncMap, and markDirty flags the entry and forwards to that map so the value goes out
 * on the next sync.
 */
package hu.pelnerio.automation.network.sync;

import hu.pelnerio.automation.CommonProxy;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

//Represents a data container that can be synced without custom packets
public abstract class SyncBase {

	protected SyncMap holder;
	
	protected String name;

	protected boolean isDirty;
	/**
	 * Set by subclasses. When it is set, markDirty is fatal on the client, and SyncMap.syncFrom
	 * rejects updates that reach the server side.
	 */
	protected boolean isReadOnly;
	
	public SyncBase(SyncMap holder) {
		this.holder = holder;
		this.holder.add(this);
	}
	
	public abstract void encode(ByteBuf into);
	public abstract void decode(ByteBuf from);
	
	public abstract void read(NBTTagCompound from, String name);
	public abstract void write(NBTTagCompound into, String name);
	
	//---
	
	public void markDirty() {
		if(holder == null) {
			CommonProxy.fatal("Sync variable without holder. Fatal error!");
		}
		
		if(CommonProxy.isClient() && isReadOnly) {
			CommonProxy.fatal("Changing sync marked as read only on client!");
		}
		
        this.isDirty = true;
		this.holder.markDirty();
	}
	
}
