/*
 * Wraps another future stack so that each unit taken from it also drains a fixed amount of fluid
 * from the fabricator's tank. request reserves the unit on the inner stack and adds capacity to
 * tile.fluidPromise. extract takes the unit and drains the tank.
 */
package hu.pelnerio.automation.collect;

import hu.pelnerio.automation.tile.TileFabricatorFluid;

import net.minecraft.item.ItemStack;

public class FutureFluContainer implements IFutureStack {

	protected TileFabricatorFluid tile;
	protected IFutureStack		container;

	protected ItemStack result;
	protected int capacity;
	
	public FutureFluContainer(TileFabricatorFluid source, IFutureStack into, ItemStack result, int capacity){
		this.tile      = source;
		this.container = into;
		
		this.result   = result;
		this.capacity = capacity;
	}
	
	@Override
	public ItemStack getType() {
		return result;
	}

	@Override
	public boolean insert(ItemStack item) {
		return false;
	}
	
	@Override
	public void extract() {
		container.extract();
		tile.tank.drain(capacity, true);
	}

	@Override
	public boolean canRequestMore() {
		// Both the inner stack and the unreserved fluid must suffice: with 1000 in the tank, 500
		// promised and capacity 250, 1000 - 500 = 500 >= 250, so another request is allowed.
		return 
				container.canRequestMore()					&&
				tile.tank.getFluidAmount() - tile.fluidPromise >= capacity;
	}

	@Override
	public void request() {	
		container.request();
		tile.fluidPromise += capacity;
	}
	
	@Override
	public boolean isSameSource(IFutureStack other) {
		return false;
	}

}
