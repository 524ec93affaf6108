/*
 * Container with no slots that every player is refused; InvAutoCrafter gives one to its crafting
 * grid.
 */
package hu.pelnerio.automation.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerFake extends Container {

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return false;
	}
	
}
