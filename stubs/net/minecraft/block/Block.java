// Stand-in for Minecraft 1.7.10's Block (with Forge's tile and placement hooks).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {

	/** Registry name, set by GameRegistry. */
	public String name;
	public final Material material;
	protected String unlocalizedName;
	protected String textureName;
	protected CreativeTabs tab;
	protected float hardness;
	protected IIcon blockIcon;

	protected double field_149759_B, field_149760_C, field_149754_D;
	protected double field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;

	protected Block(Material material) {
		this.material = material;
	}

	public Block func_149663_c(String name) {
		unlocalizedName = "tile." + name;
		return this;
	}

	public Block func_149658_d(String texture) {
		textureName = texture;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}

	public Block func_149711_c(float hardness) {
		this.hardness = hardness;
		return this;
	}

	public String getUnlocalizedName() {
		// With no unlocalized name set, this falls back to the registry name, where the game gives
		// "tile.null".
		return unlocalizedName != null ? unlocalizedName : "tile." + name;
	}

	public CreativeTabs getCreativeTab() {
		return tab;
	}

	/** True for a block that powers its neighbours, like the block of redstone. */
	public boolean isPowerSource() {
		return false;
	}

	public boolean hasTileEntity(int metadata) {
		return false;
	}

	public TileEntity createTileEntity(World world, int metadata) {
		return null;
	}

	public void func_149651_a(IIconRegister register) {
		// No icon is registered without a texture name, where the game registers a placeholder
		// name for it.
		if (textureName != null) {
			blockIcon = register.func_94245_a(textureName);
		}
	}

	public IIcon func_149691_a(int side, int meta) {
		return blockIcon;
	}

	public int func_149645_b() {
		return 0;
	}

	public boolean canRenderInPass(int pass) {
		return pass == 0;
	}

	public boolean func_149662_c() {
		return true;
	}

	public boolean func_149721_r() {
		return true;
	}

	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		return false;
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float lX, float lY, float lZ) {
		return false;
	}

	public void func_149695_a(World world, int x, int y, int z, Block changed) {
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return new AxisAlignedBB(x + field_149759_B, y + field_149760_C, z + field_149754_D,
				x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public void func_149719_a(IBlockAccess world, int x, int y, int z) {
	}

	public boolean func_149707_d(World world, int x, int y, int z, int side) {
		// Only air counts as free here, while the game also places over replaceable blocks such as
		// tall grass or water.
		return world.func_147439_a(x, y, z).material == Material.air;
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		return meta;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack item) {
	}

	protected void func_149642_a(World world, int x, int y, int z, ItemStack item) {
		if (!world.field_72995_K && item != null) {
			// The pile spawns exactly at the block's centre, where the game adds a random offset
			// and a short pickup delay.
			world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, item));
		}
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) {
		return world.func_147468_f(x, y, z);
	}

	public int quantityDropped(int meta, int fortune, Random random) {
		return 1;
	}

	/** Drops what quantityDropped gives, as the game does after a survival player breaks the block. */
	public void harvest(World world, int x, int y, int z, int meta) {
		int count = quantityDropped(meta, 0, world.rand);
		for (int i = 0; i < count; i++) {
			func_149642_a(world, x, y, z, new ItemStack(this, 1, 0));
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
