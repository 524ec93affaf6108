/*
 * Container for the fabricator screen. It lays out the 3 by 3 recipe grid of copy slots, a locked
 * result slot, the output and input inventories and the player inventory. On the server it turns
 * the tile's craft stage and timer into a percentage and sends it to watchers when it changes;
 * clients store the received value in progress. Recipe edits travel from client to server:
 * sendRecipe writes the nine grid stacks into a packet, and onUpdate writes them into the tile's
 * crafter.
 */
package hu.pelnerio.automation.inventory;

import cpw.mods.fml.common.network.ByteBufUtils;

import hu.pelnerio.automation.inventory.slot.SlotFakeCopy;
import hu.pelnerio.automation.inventory.slot.SlotLocked;
import hu.pelnerio.automation.network.PacketUpdate;
import hu.pelnerio.automation.tile.TileFabricator;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerFabricator extends ContainerBase implements PacketUpdate.IUpdateListener {
	
	public TileFabricator tile;
	/**
	 * Crafting progress from 0 to 100: the last value sent on the server, or the last value
	 * received on the client.
	 */
	public int progress;

	/**
	 * The nine grid slots, kept row by row.
	 */
	public List<Slot> recipe = new ArrayList<Slot>(9);
	
	public ContainerFabricator(TileFabricator tile, InventoryPlayer player) {
		this.tile = tile;
		
		//Crafter slots
		Slot slot;
		for(int y = 0; y < 3; y++){
			for(int x = 0; x < 3; x++){
				slot = new SlotFakeCopy(tile.crafter, x + y * 3, 17 + x * 18, 18 + y * 18);

				func_75146_a(slot);
				recipe.add(slot);
			}
		}
		
		//Result slot
		func_75146_a(new SlotLocked(tile.result, 0, 80, 26));
		
		//Internal inventory, manual insertion allowed
		addSlotGrid(107, 18, 3, 3, tile.output, 0);
		// Output is a 3 by 3 grid to the right of the result slot; input is two rows of nine
		// below.
		addSlotGrid(8, 80, 2, 9, tile.input, 0);
		
		//Player inventory
		addSlotGrid(8, 130, 3, 9, player, 9);
		addSlotGrid(8, 188, 1, 9, player, 0);
	}
	
	/**
	 * Progress is sent only when it differs from the last value, so an unchanged machine sends no
	 * progress packets.
	 */
	@Override
	public void func_75142_b() {		
		super.func_75142_b();
		
		//Calculate progress
		int newProgress = 0;
		int state = tile.craftStage.value;
		
		if(state == TileFabricator.ST_WORK){
			double time = tile.getCraftTime();
			if(time != 0.0){
				// The bar rises as workTimer falls: with a craft time of 200 and a timer of 50 it
				// reads (1 - 50/200) * 100 = 75. A craft time of zero leaves it at 0, which avoids
				// dividing by zero.
				newProgress = (int)((1.0 - (tile.workTimer / time)) * 100.0);
			}
		}
		
		// The export stage shows a full bar; any stage other than work and export shows 0.
		if(state == TileFabricator.ST_EXPORT){
			newProgress = 100;
		}
		
		//Send to clients if changed
		if(progress != newProgress){
			progress = newProgress;
			
			sendProgressUpdate(0, progress);
		}
	}
	
	@Override
	protected void onProgressUpdate(int index, int value){
		progress = value;		
	}
	
	public void sendRecipe(){
		PacketUpdate packet = new PacketUpdate(this);
		ByteBuf payload = packet.getPayload();
		
		for(int index = 0; index < 9; index++){
			ByteBufUtils.writeItemStack(payload, tile.crafter.func_70301_a(index));
		}
		
		packet.sendToServer();
	}
	
	/**
	 * Reads exactly nine stacks, in the order sendRecipe wrote them; a null stack clears that grid
	 * slot.
	 */
	@Override
	public void onUpdate(EntityPlayer ply, ByteBuf payload) {
		ItemStack item;
		
		for(int index = 0; index < 9; index++){
			item = ByteBufUtils.readItemStack(payload);
			if(item != null){
				// Grid slots only mark the pattern, so every received stack is forced to a count
				// of one.
				item.field_77994_a = 1;
			}
			
			// Each write goes through the crafter, which matches the recipe again and tells the
			// tile.
			tile.crafter.func_70299_a(index, item);
		}
		
		// Pushes the resulting changes to watching players at once instead of waiting for the next
		// update.
		func_75142_b();
	}
	
	/**
	 * Shift-click routing: player slots go to input, and output and input slots go to the player.
	 * Grid and result slots get null, so shift-clicking them moves nothing.
	 */
	@Override
	public IInventory getTransferTarget(Slot slot, EntityPlayer player){
		
		//Input slots send item to player, and vica versa
		if(slot.field_75224_c == player.field_71071_by){
			return tile.input;
		}
		
		//Items in internal slots are sent to player
		if((slot.field_75224_c == tile.output) || (slot.field_75224_c == tile.input)){
			return player.field_71071_by;
		}
		
		return null;
	}
	
}
