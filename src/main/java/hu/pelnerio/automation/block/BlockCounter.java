/*
 * A small wall-mounted block with a TileCounter that keeps its number across breaking and placing.
 * The clicked side becomes the metadata and the forward axis, so the box from setBounds is rotated
 * to match that side. Drops come from getDroppedItem, which writes the number into the item tag,
 * and func_149689_a reads the number back when the item is placed.
 */
package hu.pelnerio.automation.block;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.EAuto;
import hu.pelnerio.automation.tile.TileCounter;
import hu.pelnerio.automation.util.BlockUtil;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockCounter extends BlockBaseRotated {

	public BlockCounter() {
		super(Material.field_151594_q);
		
		this.func_149663_c(CommonProxy.EAUTO + ".counter");
		this.func_149647_a(CommonProxy.creativeTab);
		this.func_149711_c(0.5F);
	}
	
	//Tile stuff
	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileCounter();
	}
	
	//Bounds
	@Override
	protected boolean isFullCube() {
		return false;
	}
	
	@Override
	public void setBounds(IBlockAccess world, int x, int y, int z) {
		// Values are in sixteenths along the forward, up and right axes: 3 deep, 6 tall (5..11)
		// and 12 wide (2..14).
		field_149759_B = 0.00;
		field_149760_C = 5.00;
		field_149754_D = 2.00;
		
		field_149755_E = 3.00;
		field_149756_F = 11.00;
		field_149757_G = 14.00;
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		// Returning null here also skips the bounds update that the base version performs first.
		return null; //No collision box
	}
	
	//Placement/Metadata/Item drop stuff
	public boolean canStayAt(World world, int x, int y, int z, int side) {
		// Steps opposite to side to reach the supporting block, then checks that its face toward
		// the counter is solid; e.g. side 2 (NORTH) checks the block at z + 1.
		ForgeDirection dir = ForgeDirection.VALID_DIRECTIONS[side];
		
		x -= dir.offsetX;
		y -= dir.offsetY;
		z -= dir.offsetZ;
		
		return world.isSideSolid(x, y, z, dir);		
	}
	
	public ItemStack getDroppedItem(World world, int x, int y, int z) {
		TileCounter counter = BlockUtil.getTileEntity(world, x, y, z, TileCounter.class);
		
		//Make tag
		NBTTagCompound data = new NBTTagCompound();
		// Stores the counter value under "Number", the same key that func_149689_a reads back.
		data.func_74772_a("Number", counter.number.value);
		
		//Create stack
		ItemStack item = new ItemStack(EAuto.itemCounter);
		item.func_77982_d(data);
		
		return item;
	}
	
	@Override
	public boolean func_149707_d(World world, int x, int y, int z, int side) {
		//Illegal side
		if(side == 0 || side == 1) {
			// Sides 0 and 1 are the down and up indices, so only wall faces 2..5 are accepted,
			// which keeps the metadata a horizontal forward axis.
			return false;
		}
		
		if( !canStayAt(world, x, y, z, side) ) {
			return false;
		}

		return super.func_149707_d(world, x, y, z, side);
	}
	
	//Store the clicked side as metadata on placement
	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		// The clicked side is stored as metadata, which canStayAt and getForwardAxis read later.
		return side;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack item) {
		if(item.func_77942_o()) {			
			//Initialize tile with save data
			TileCounter tile = BlockUtil.getTileEntity(world, x, y, z, TileCounter.class);
			
			// Only a stack with a tag restores the number; an untagged stack leaves the tile's
			// starting value.
			tile.number.value = item.func_77978_p().func_74763_f("Number");
		}
	}

	
	//Drops
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block changed) {
		int meta = world.func_72805_g(x, y, z);
		
		// When the support is gone, the counter drops its tagged item and removes itself before
		// the base class forwards the update to the tile.
		if(!canStayAt(world, x, y, z, meta)) {
			this.func_149642_a(world, x, y, z, getDroppedItem(world, x, y, z));
			world.func_147468_f(x, y, z);
		}
		
		super.func_149695_a(world, x, y, z, changed);
	}

	@Override
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) {
		
		//Remove the counter block, and archieve the saved
		//counter value into the item dropped.
		if(!world.field_72995_K && !CommonProxy.isCreative(player)) {
			// Drops happen only on the server and only for players not in creative mode;
			// quantityDropped returns 0, so the default drop never adds a second item.
			func_149642_a(world, x, y, z, getDroppedItem(world, x, y, z));
		}
		
		return super.removedByPlayer(world, player, x, y, z);
	}
	
	@Override
	public int quantityDropped(int meta, int fortune, Random random) {
		return 0;
	}
	
	//Rotation axis
	@Override
	public int getUpAxis(IBlockAccess world, int x, int y, int z, int meta) {
		return 1;
	}
	
	@Override
	public int getForwardAxis(IBlockAccess world, int x, int y, int z, int meta) {
		// Forward follows the metadata side (2..5), while up stays fixed at 1.
		return meta;
	}
	
	//Rendering
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@Override
	public boolean canRenderInPass(int pass) {
		return false;
	}

}
