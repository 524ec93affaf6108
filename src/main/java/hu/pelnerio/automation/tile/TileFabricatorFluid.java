/*
 * Gives the fabricator a fluid tank, so a recipe slot that asks for a filled fluid container can
 * be met from the tank plus a matching empty container from the internal input. During each
 * collection pass, preCollect clears fluidPromise and collectItem reserves tank fluid slot by slot
 * through FutureFluContainer promises, so several slots cannot claim the same fluid. The tank is
 * open to filling and draining from every side and is saved after the parent's data.
 */
package hu.pelnerio.automation.tile;

import hu.pelnerio.automation.collect.FutureFluContainer;
import hu.pelnerio.automation.collect.IFutureStack;
import hu.pelnerio.automation.collect.ItemCollector;
import hu.pelnerio.automation.collect.filter.ItemFilterExact;
import hu.pelnerio.automation.network.sync.SyncTank;
import hu.pelnerio.automation.util.FluidHelper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileFabricatorFluid extends TileFabricator implements IFluidHandler {


    /**
     * One filter is shared by every instance; setType is called before each use, so it holds
     * nothing between calls.
     */
    private static ItemFilterExact filter = new ItemFilterExact();
    
    public SyncTank tank = new SyncTank(this.syncMap, 4000);
    /**
     * Fluid already reserved for earlier slots in the current pass; it is subtracted from the tank
     * amount before each new reservation.
     */
    public int fluidPromise;
    
    @Override
    protected void preCollect() {
        this.fluidPromise = 0;
    }
    
    @Override
    protected int collectItem(ItemCollector collector, IFutureStack[] future, int slot, ItemStack ingredient) {
        
        // An ingredient that holds no fluid, or whose item type has no container item, stays
        // ITEM_MISSING.
        FluidStack fluid = FluidHelper.getFilledFluid(ingredient);
        if(fluid != null){
            Item itemType = ingredient.func_77973_b();
            
            if(itemType.hasContainerItem(ingredient)){
                ItemStack container = itemType.getContainerItem(ingredient);
                if(container == null){ //No container is given back, do nothing
                    return ITEM_MISSING;
                }
                
                //Same fluid, and there is enough of it inside the tank.
                if(!fluid.isFluidEqual(this.tank.getFluid()) || this.tank.getFluidAmount() - this.fluidPromise < fluid.amount){
                    return ITEM_MISSING;
                }
                //Maybe enough container is available
                filter.setType(container);
                
                // The empty container is searched for only in the internal input, using side -1 as
                // for ordinary ingredients.
                IFutureStack type = collector.collect(this.input, -1, filter);
                if(type == null){
                    return ITEM_MISSING;
                }
                
                FutureFluContainer promise = new FutureFluContainer(this, type, ingredient, fluid.amount);
                
                collector.addPromise(promise);
                this.fluidPromise += fluid.amount;
                future[slot] = promise;
                // 0 adds nothing to itemState and does not count as external, so with every slot
                // covered the craft goes ahead using the promise in future[slot].
                return 0; 
            }
        }
        
        return ITEM_MISSING;
    }
    
    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.tank.read(data, "FluidTank");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        
        this.tank.write(data, "FluidTank");
    }
    
    /*
     * IFluidHandler methods
     */
    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // The side is ignored; fills and drains work the same from every direction.
        return this.tank.fill(resource, doFill);
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        return this.tank.drain(maxDrain, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        // Draining by resource works only when its fluid equals the tank's; the amount is then
        // drained as in the plain drain.
        if(!resource.isFluidEqual(this.tank.getFluid())){
            return null;
        }
        return this.tank.drain(resource.amount, doDrain);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        return new FluidTankInfo[] { this.tank.getInfo() };
    }
}
