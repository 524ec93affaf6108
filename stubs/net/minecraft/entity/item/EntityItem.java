// Stand-in for Minecraft 1.7.10's EntityItem: an item pile lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {

	public final ItemStack item;

	public EntityItem(World world, double x, double y, double z, ItemStack item) {
		super(world);
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.item = item;
	}

	@Override
	public String toString() {
		return item + String.format(" at %.1f %.1f %.1f", posX, posY, posZ);
	}
}
