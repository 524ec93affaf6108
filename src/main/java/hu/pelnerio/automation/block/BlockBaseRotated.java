/*
 * Base for blocks that can face different ways: it turns an entity's view into a placement
 * direction, maps each rendered face to a texture and UV rotation through a direction matrix, and
 * rotates a subclass's bounding box to match the block's up and forward axes. Subclasses supply
 * the axes through getUpAxis and getForwardAxis, textures through iconNames or getSideTexture, and
 * a partial box through isFullCube and setBounds. dirMatrix is one field per block instance, so a
 * renderer must call preRender before asking for icons or UV rotations and postRender afterwards.
 */
package hu.pelnerio.automation.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hu.pelnerio.automation.client.ClientProxy;
import hu.pelnerio.automation.client.render.IconFlipable;
import hu.pelnerio.automation.util.RotationLookup;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class BlockBaseRotated extends BlockBaseTile {
	//Calculate the place direction for Dir6 blocks
	public static ForgeDirection getPlaceDirSix(EntityLivingBase player) {
		
		//Determine the look direction
		int lookV = MathHelper.func_76128_c(player.field_70125_A / 45.0F);
		// The & 3 keeps lookH in 0..3, so the default branch cannot be reached; adding 0.5 centres
		// each quarter turn, e.g. a value of 100 gives an argument of 100 * 4 / 360 + 0.5 ≈ 1.61.
		int lookH = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		
		if(lookV < 0) return ForgeDirection.UP;
		if(lookV > 0) return ForgeDirection.DOWN;
		
		switch(lookH) {
			case 0: return ForgeDirection.SOUTH;
			case 1: return ForgeDirection.WEST;
			case 2: return ForgeDirection.NORTH;
			case 3: return ForgeDirection.EAST;
			
			default: 
				throw new IllegalArgumentException("Unable to determine look direction. This should be impossible");
		}
		
	}
	
	//Calculate the place direction for Dir4 blocks
	public static ForgeDirection getPlaceDirFour(EntityLivingBase player) {
		// Uses the same quarter-turn bucket as getPlaceDirSix, but the four cases map to the
		// opposite directions: bucket 0 is NORTH here and SOUTH there.
		int lookH = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		
		switch(lookH) {
			case 0: return ForgeDirection.NORTH;
			case 1: return ForgeDirection.EAST;
			case 2: return ForgeDirection.SOUTH;
			case 3: return ForgeDirection.WEST;
			
			default: 
				throw new IllegalArgumentException("Unable to determine look direction. This should be impossible");
		}
	}
	
	//---------------------------------------
	
	//Rendering stuff
	protected byte[] dirMatrix = RotationLookup.dirNeutral;
	/**
	 * Indexed by unrotated side 0..5; an entry stays null wherever iconNames has no name.
	 */
	protected IconFlipable[] icons = new IconFlipable[6];
	protected String[] iconNames = new String[6];
	
	protected BlockBaseRotated(Material material) {
		super(material);
		
	}
	
	//Determine the 'up' axis for this block
	public int getUpAxis(IBlockAccess world, int x, int y, int z, int meta) {
		// The defaults 1 and 2 are ForgeDirection indices (UP and NORTH); subclasses override
		// these to rotate the block.
		return 1;
	}
	
	//Determine the 'forward' axis for this block
	public int getForwardAxis(IBlockAccess world, int x, int y, int z, int meta) {
		return 2;
	}
	
	//Return a texture for a specified side under a specified rotation matrix
	public IconFlipable getSideTexture(int side, int meta) {
		return icons[side];
	}
	
	//Return the UV rotation for a specified side
	public int getSideRotation(int side, int meta) {
		return 0;
	}

	//---------------------------------------
	
	public void setBounds(IBlockAccess world, int x, int y, int z) {
		
	}

	//---------------------------------------
	
	//Load icons for this block
	@Override
	public void func_149651_a(IIconRegister registry) {
		super.func_149651_a(registry);
		
		for(int i = 0; i < 6; i++) {
			String name = iconNames[i];
			
			// Sides without a name keep a null icon, which func_149691_a returns unchanged.
			if(name != null) {
				icons[i] = new IconFlipable( registry.func_94245_a(name) );
			}
			
		}
		
	}
	
	protected boolean isFullCube() {
		return true;
	}

	@Override
	public final IIcon func_149691_a(int index, int meta) {
		// dirMatrix holds three runs of six entries: index 0..5 maps a rendered face to an
		// unrotated side, 6..11 holds a UV rotation, and 12..17 holds flip bits (0x01 for U, 0x02
		// for V).
		int side = dirMatrix[index];		
		int flip = dirMatrix[index + 12];
		IconFlipable icon = getSideTexture(side, meta);
		
		// The flip flags are written onto the IconFlipable stored in icons on each call, so they
		// reflect only the most recent lookup for that side.
		if(icon != null) {
			icon.flipU = (flip & 0x01) != 0;
			icon.flipV = (flip & 0x02) != 0;
		}
		
		return icon;
	}
	
	public final int rotateUV(int index, int meta) {
		int side = dirMatrix[index];
		// Adds the matrix rotation to the side's own rotation and wraps the sum into 0..3, e.g. 3
		// + 2 = 5 gives 1.
		return (dirMatrix[index + 6] + getSideRotation(side, meta)) % 4;
	}

	public final void preRender(IBlockAccess world, int x, int y, int z, int meta) {
		int up      = getUpAxis(world, x, y, z, meta);
		int forward = getForwardAxis(world, x, y, z, meta);
		
		// Swaps in the matrix for this block's axes; it stays in effect for every later lookup
		// until postRender restores the neutral matrix.
		dirMatrix = RotationLookup.getDirMatrix(up, forward);
	}
	
	public final void postRender() {
		dirMatrix = RotationLookup.dirNeutral;
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		func_149719_a(world, x, y, z); //Update bound values first
		
		return super.func_149668_a(world, x, y, z);
	}
	
	@Override
	public final void func_149719_a(IBlockAccess world, int x, int y, int z) {
		// Full cubes keep the bounds the block already has and skip the rotation entirely.
		if(isFullCube()) {
			return;
		}
		
		int meta = world.func_72805_g(x, y, z);
		
		int dU, dF, dR;
		dU = getUpAxis(world, x, y, z, meta);
		dF = getForwardAxis(world, x, y, z, meta);
		
		dR = RotationLookup.getRight(dU, dF);

		//If the axis values are not within the bounds;
		//We fall back to the default bounds
		if(dR > 5) {
			super.func_149719_a(world, x, y, z);
			return;
		}
		
		// The subclass's first, second and third bound axes are mapped onto the forward, up and
		// right directions.
		ForgeDirection dirX = ForgeDirection.VALID_DIRECTIONS[dF];
		ForgeDirection dirY = ForgeDirection.VALID_DIRECTIONS[dU];
		ForgeDirection dirZ = ForgeDirection.VALID_DIRECTIONS[dR];
		
		//Get bounds from subclass
		setBounds(world, x, y, z);
		
		//Scale bounds
		field_149759_B /= 16.0;
		// setBounds works in sixteenths, so each minimum and maximum is divided by 16 to get block
		// units.
		field_149760_C /= 16.0;
		field_149754_D /= 16.0;
		
		field_149755_E /= 16.0;
		field_149756_F /= 16.0;
		field_149757_G /= 16.0;
		
		//Calculate the new posA and posB of the transformed AABB
		double aX = field_149759_B * dirX.offsetX + field_149760_C * dirY.offsetX + field_149754_D * dirZ.offsetX;
		// Each corner is a weighted sum of the three axis directions, which rotates the box about
		// the block origin; a negative offset leaves that coordinate in -1..0.
		double aY = field_149759_B * dirX.offsetY + field_149760_C * dirY.offsetY + field_149754_D * dirZ.offsetY;
		double aZ = field_149759_B * dirX.offsetZ + field_149760_C * dirY.offsetZ + field_149754_D * dirZ.offsetZ;
		
		double bX = field_149755_E * dirX.offsetX + field_149756_F * dirY.offsetX + field_149757_G * dirZ.offsetX;
		double bY = field_149755_E * dirX.offsetY + field_149756_F * dirY.offsetY + field_149757_G * dirZ.offsetY;
		double bZ = field_149755_E * dirX.offsetZ + field_149756_F * dirY.offsetZ + field_149757_G * dirZ.offsetZ;
		
		//Adjust values to fit into the original AABB
		if(dirX.offsetX + dirY.offsetX + dirZ.offsetX < 0) {
			// A negative sum on an axis shifts both corners back into 0..1. Example: with forward
			// NORTH (offsetZ -1), up UP and a right axis along X, a first-axis min of 0 and max of
			// 0.1875 give aZ = 0 and bZ = -0.1875, shifted to 1 and 0.8125.
			aX += 1.0D;
			bX += 1.0D;
		}
		
		if(dirX.offsetY + dirY.offsetY + dirZ.offsetY < 0) {
			aY += 1.0D;
			bY += 1.0D;
		}
		
		if(dirX.offsetZ + dirY.offsetZ + dirZ.offsetZ < 0) {
			aZ += 1.0D;
			bZ += 1.0D;
		}
		
		//Get min and max values
		field_149759_B = Math.min(aX, bX);
		// The rotation can swap which corner is smaller, so the minimum and maximum are taken
		// separately on each axis.
		field_149760_C = Math.min(aY, bY);
		field_149754_D = Math.min(aZ, bZ);
		
		field_149755_E = Math.max(aX, bX);
		field_149756_F = Math.max(aY, bY);
		field_149757_G = Math.max(aZ, bZ);

	}
	
	//Render type
	@SideOnly(Side.CLIENT)
	public int func_149645_b() {
		// Returns the renderer ID held by ClientProxy; the method exists only on the client.
		return ClientProxy.blockRendererID;
	}

	
}
