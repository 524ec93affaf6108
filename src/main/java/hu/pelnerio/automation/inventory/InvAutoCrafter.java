package hu.pelnerio.automation.inventory;

import hu.pelnerio.automation.collect.IFutureStack;
import hu.pelnerio.automation.tile.TileFabricator;
import hu.pelnerio.automation.util.InvHelper;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class InvAutoCrafter extends InventoryCrafting {

	private TileFabricator  owner;	//To simulate world for determining crafting result, owner of matrix
	private IInventory		backer;	//A wrapper around the shown matrix, which changes get reflected to
	
	private boolean useShadowInv;	//A shadow slot matrix is temporarily used for crafting
	private IRecipe recipe; 		//Reference to the matching IRecipe
	
	public InvAutoCrafter(TileFabricator tile, IInventory recipe) {
		super(new ContainerFake(), 3, 3);
		
		this.backer = recipe;
		this.owner  = tile;
	}
	
	@Override
	public ItemStack func_70301_a(int slot){
		return !useShadowInv ? backer.func_70301_a(slot) : super.func_70301_a(slot);
	}
	
	@Override
	public void func_70299_a(int id, ItemStack item) {
		if(!useShadowInv){
			backer.func_70299_a(id, item);
			onMatrixChanged();
			
		} else {
			super.func_70299_a(id, item);
		}		
	}
	
	@Override
	public ItemStack func_70298_a(int id, int n) {
		if(!useShadowInv){
			ItemStack result = backer.func_70298_a(id, n);
			
			onMatrixChanged();
			return result;
		}
		
		return super.func_70298_a(id, n);
	}
	
	/**
	 * Search through available recipes to find on that matches
	 */
	@SuppressWarnings("unchecked")
	public void matchRecipe(){
		//Reset recipe reference
		this.recipe = null;
		
		//Get all recipies, and test all of them
	    List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
	    IRecipe recipe;
	    
	    for (int index = 0; index < recipes.size(); index++)
	    {
	    	recipe = recipes.get(index);
	        
	        if(recipe.func_77569_a(this, owner.func_145831_w())){
	        	this.recipe = recipe;
	        	return;
	        }
	    }
	}
	
	/**
	 * @return true if there is a matching recipe
	 */
	public boolean isReady(){
		return recipe != null;
	}
	
	/**
	 * Return a stack reference of the current result
	 */
	public ItemStack getCraftingResult(){	
		return recipe != null ? recipe.func_77572_b(this) : null;
	}
	
	/**
	 * Checks if the given ItemStack would be compatible with the given slot if
	 * it replaced the slot's item
	 */
	public boolean isCompatibleWith(int slot, ItemStack item){
		
		//Hot-replace item, check if the recipe would still work
		ItemStack backup = backer.func_70301_a(slot);
		
		try {
			backer.func_70299_a(slot, item.func_77946_l());
			
			return recipe.func_77569_a(this, owner.func_145831_w());
		} finally {
			backer.func_70299_a(slot, backup);
		}
	}
	
	/**
	 * Crafts an item using the stacks provided. The given stacks must be able to produce the 
	 * crafting result, otherwise null result
	 */
	public ItemStack craft(IFutureStack[] using){
		if(recipe == null){
			return null;
		}
		
		try {
			useShadowInv = true;
			
			//Construct shadow crafting grid
			IFutureStack future;
			ItemStack    item;
			
			for(int slot = 0; slot < 9; slot++){
				future = using[slot];
				
				item = null;
				if(future != null){
					item = future.getType().func_77946_l();
					item.field_77994_a = 1;
				}
				
				this.func_70299_a(slot, item);
			}
			
			//Verify if the inventory is valid
			if(!recipe.func_77569_a(this, owner.func_145831_w())){
				return null;
			}
			
			ItemStack result = recipe.func_77572_b(this);
			if(result == null){
				return null;
			}
			
			//Extract items
			ItemStack push;
			for(int slot = 0; slot < 9; slot++){
				future = using[slot];
				item   = func_70301_a(slot);
				
				//Remove partially, leaving the container item
				if(item != null){
					func_70298_a(slot, 1);
				
					if(future != null){
						future.extract();
					}
					
					//Get container item
					push = null;
					
					Item itemType = item.func_77973_b();
					
					if(itemType.hasContainerItem(item)){
						ItemStack remain = itemType.getContainerItem(item);
						
						if(!item.func_77984_f() || (item.func_77960_j() <= item.func_77958_k())){
							push = remain;
						}
					}
					
					if(push != null){
						//Try to put in the same grid
						if(future == null || !future.insert(push)){
							InvHelper.push(owner.input, null, push, push.field_77994_a);
						}
					}
				}
				
				//Clear slot
				this.func_70299_a(0, null);
			}

			//Return result
			return result;
		} finally {
			useShadowInv = false;
		}
	}
	
	/**
	 * Programmatical hook for automatically updating recipe data
	 */
	public void onMatrixChanged(){
		matchRecipe();
		owner.updateRecipe();
	}
	
}
