package hu.pelnerio.automation.collect;

import net.minecraft.item.ItemStack;

public interface IFutureStack {

	ItemStack getType();
	boolean   insert(ItemStack item); //Does nothing and returns false if it can not fit all in at once

	void extract();
	
	boolean canRequestMore();
	void	request();
	
	boolean isSameSource(IFutureStack other);
}
