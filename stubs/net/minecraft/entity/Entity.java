// Stand-in for Minecraft 1.7.10's Entity: world, position, look and motion.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {

	public World field_70170_p;
	public double posX, posY, posZ;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public boolean sneaking;

	public Entity(World world) {
		this.field_70170_p = world;
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = posX - x, dy = posY - y, dz = posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Reads a plain field, where Minecraft reads a data-watcher flag.
	 */
	public boolean func_70093_af() {
		return sneaking;
	}
}
