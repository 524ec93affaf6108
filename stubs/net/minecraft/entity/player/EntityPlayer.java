// Stand-in for Minecraft 1.7.10's EntityPlayer: inventory, open container and Forge's openGui.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public final Container field_71069_bz = new Container() {
		@Override
		public boolean func_75145_c(EntityPlayer player) {
			return true;
		}
	};
	public Container field_71070_bA = field_71069_bz;
	public boolean creative;

	public EntityPlayer(World world) {
		super(world);
	}

	public boolean isCreative() {
		return creative;
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		// Calls NetworkRegistry directly, where Forge goes through FMLNetworkHandler.
		NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
	}
}
