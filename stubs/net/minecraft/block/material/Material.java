// Stand-in for Minecraft 1.7.10's Material.
package net.minecraft.block.material;

public class Material {

	public static final Material air = new Material("air");
	public static final Material rock = new Material("rock");
	public static final Material wood = new Material("wood");
	public static final Material field_151594_q = new Material("circuits");

	public final String name;

	/**
	 * Minecraft's Material is built from a MapColor instead.
	 */
	public Material(String name) {
		this.name = name;
	}
}
