/*
 * A fluid tank that holds one FluidStack and belongs to a SyncMap, so fills and drains are sent as
 * changes. fill and drain work out the amount first. When asked only to simulate, they return
 * before touching the stack, and real changes mark the entry dirty. In packets the stack travels
 * as an NBT tag that is null when the tank is empty, and it is saved in NBT under the entry's
 * name.
 */
package hu.pelnerio.automation.network.sync;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

//Stores a FluidStack
public class SyncTank extends SyncBase implements IFluidTank {

	protected final int capacity;
	protected FluidStack stack;
	
	public SyncTank(SyncMap holder, int capacity) {
		super(holder);
		
		this.capacity = capacity;
		// Always read only, so a client may not change the tank and the server rejects client
		// updates to it.
		this.isReadOnly = true;	
	}

	//Getters
	
	@Override
	public FluidStack getFluid() {
		return stack;
	}
	
	@Override
	public int getFluidAmount() {
		return (stack != null) ? stack.amount : 0;
	}

	@Override
	public int getCapacity() {
		return capacity;
	}

	public FluidTankInfo getInfo() {
		return new FluidTankInfo(this);
	}

	public boolean hasFluid() {
		return (stack != null);
	}
	
	public int fill(FluidStack fluid, boolean doFill) {
		int filled = 0;
		
		if(stack == null) {
			filled = Math.min(capacity, fluid.amount);
		}
		
		else if(stack.isFluidEqual(fluid)) {
			// Example: with capacity 1000 holding 600 of the same fluid, an offer of 500 fills
			// 400; a different fluid fills 0.
			filled = Math.min( (capacity - stack.amount), fluid.amount );
		}
		
		if(!doFill) {
			return filled;
		}
		
		if(stack == null) {
			stack = new FluidStack(fluid, filled);
		}
		else {
			stack.amount += filled;
		}
		
		markDirty();
		return filled;
	}
	
	public FluidStack drain(int maxDrain, boolean doDrain) {
		int drained = 0;
		
		if(stack == null) {
			return null;
		}
				
		// Example: with 300 stored, maxDrain 500 returns 300 and empties the tank, which sets the
		// stack to null.
		drained = Math.min(maxDrain, stack.amount);
		FluidStack result = new FluidStack(stack, drained);
		
		if(!doDrain) {
			return result;
		}
		
		if((stack.amount -= drained) <= 0) {
			stack = null;
		}
		
		markDirty();
		return result;
	}
	
	//---
	
	public void encode(ByteBuf into) {
		// An empty tank writes a null tag, and decode turns that back into no fluid.
		NBTTagCompound data = null; 
		
		if(stack != null) {
			stack.writeToNBT(data = new NBTTagCompound());
		}
		
		ByteBufUtils.writeTag(into, data);
	}
	
	public void decode(ByteBuf from) {
		NBTTagCompound data = ByteBufUtils.readTag(from);
		stack = (data == null) ? null : FluidStack.loadFluidStackFromNBT(data);
	}
	
	//---
	
	public void read(NBTTagCompound from, String name) {
		NBTTagCompound data = from.func_74775_l(name);
		if(data == null) {
			stack = null;
			return;
		}
		
		stack = FluidStack.loadFluidStackFromNBT(data);
		// An empty tank writes no tag, so it loads from an empty compound as no fluid.
		if(stack != null) {
			// A loaded amount above capacity is cut down to capacity.
			stack.amount = Math.min(stack.amount, capacity);
		}
	}
	
	public void write(NBTTagCompound into, String name) {
		// An empty tank writes nothing under the name.
		if(stack == null) {
			return;
		}
		
		NBTTagCompound data = new NBTTagCompound();
		stack.writeToNBT(data);
		into.func_74782_a(name, data);
	}

}
