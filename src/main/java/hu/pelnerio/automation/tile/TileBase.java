package hu.pelnerio.automation.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Shared base for the tiles in this package. onNeighborUpdate does nothing here, so subclasses opt
 * in by overriding it.
 */
public class TileBase extends TileEntity {
	
	/**
	 * Invoked when a block adjacent to the tile is changed
	 */
	public void onNeighborUpdate() {
	};

	/**
	 * Helper method to fetch a neighbor tile by a direction
	 */
	public TileEntity getNeighbor(ForgeDirection dir) {
		// Fetches the tile at this tile's coordinates shifted by dir's offsets.
		return this.field_145850_b.func_147438_o(this.field_145851_c + dir.offsetX,
				this.field_145848_d + dir.offsetY, this.field_145849_e + dir.offsetZ);
	}
}
