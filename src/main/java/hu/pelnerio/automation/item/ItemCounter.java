/*
 * Block item that stacks to one and shows a "Number" entry from its NBT tag in the tooltip. Using
 * it while sneaking removes that entry from the tag.
 */
package hu.pelnerio.automation.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemCounter extends ItemBlock {
	
	public ItemCounter(Block block) {
		super(block);
		func_77625_d(1);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
		NBTTagCompound data = item.func_77978_p();
		// Items with no NBT tag are returned unchanged, whether or not the player sneaks.
		if (data == null) return item;
		
		if (player.func_70093_af()) {
			data.func_82580_o("Number");
		}
		
		return item;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void func_77624_a(ItemStack item, EntityPlayer player, List lines, boolean extra) {
		NBTTagCompound data = item.func_77978_p();
		if (data == null) return;
		
		// Still runs after the key was removed, so the line then shows whatever func_74763_f
		// yields for a missing key.
		lines.add("Number: " + data.func_74763_f("Number"));
	}
	 
}
