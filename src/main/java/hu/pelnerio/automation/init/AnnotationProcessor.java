/*
 * Reads @BlockInstance annotations on a class's fields through reflection and registers what they
 * describe. For each one it creates the block, stores it in the static field and registers it
 * under an id built from blockID. It then registers an item for the block. That is either the
 * annotation's ItemBlock subclass, also copied into a static @ItemInstance field with the same
 * blockID, or a plain ItemBlock. It may also register a tile entity class. Any failure is rethrown
 * naming the class and field.
 */
package hu.pelnerio.automation.init;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class AnnotationProcessor {
	
	private static boolean isStatic(Member member){
		return Modifier.isStatic(member.getModifiers());
	}
	
	private static final String getBlockUID(String name){
		return "eauto.block." + name;
	}
	
	private static final String getTileUID(String name){
		return "eauto.tile." + name;
	}
	
	/**
	 * The tile and item classes are checked before anything is created, so a wrong type fails
	 * before any registration. The block class needs a public no-argument constructor, and a
	 * custom item class needs a public constructor taking a Block.
	 */
	@SuppressWarnings("unchecked")
	private static void applyBlockInstance(Field target, BlockInstance info) throws Exception {
		Class<?> clazz = target.getType();
		Class<?> tile  = info.tile();
		Class<?> item  = info.item();
		
		if(isStatic(target) && Block.class.isAssignableFrom(clazz)){
			if(tile != void.class && !TileEntity.class.isAssignableFrom(tile)){
				throw new IllegalArgumentException("@BlockInstance.tile must be a subclass of TileEntity!");
			}
			
			if(item != void.class && !ItemBlock.class.isAssignableFrom(item)){
				throw new IllegalArgumentException("@BlockInstance.item must be a subclass of ItemBlock!");
			}
		
			String name = info.blockID();
		
			//Create block and register it
			Block block = (Block)clazz.newInstance();
			// The static field gets the block before the registry calls are made.
			target.set(null, block);
		
			// For blockID "furnace" the block and its item share the id "eauto.block.furnace", and
			// the tile entity gets "eauto.tile.furnace".
			String uid = getBlockUID(name);
			
			GameRegistry.registerBlock(block, null, uid);
			
			//Create ItemBlock and register it
			if(item != void.class){
				
				//Instance creation
				Item blockItem = (Item)item.getConstructor(Block.class).newInstance(block);
				GameRegistry.registerItem(blockItem, uid);
				
				//Apply to item field
				Class<?> owner = target.getDeclaringClass();
				// Only the first static field whose @ItemInstance blockID equals this block's id
				// receives the item; other fields are left alone.
				outer:for(Field field: owner.getDeclaredFields()){
					if(isStatic(field)){
						ItemInstance inject = field.getAnnotation(ItemInstance.class);
						if((inject != null) && inject.blockID().equals(name)){
							
							field.set(null, blockItem);
							break outer;
						}
					}
				}
				
			//Register default ItemBlock
			} else {
				GameRegistry.registerItem(new ItemBlock(block), uid);
			}
			
			//Create tile entity and register
			if(tile != void.class){
				// The unchecked cast holds because the tile class was checked against TileEntity
				// above.
				GameRegistry.registerTileEntity((Class<? extends TileEntity>)tile, getTileUID(name));
			}
		} else {
			throw new IllegalArgumentException("@BlockInstance target must be a static <? extends Block> field!");
		}
	}
	
	/**
	 * Visits only the fields declared directly on the given class. An annotated field that is not
	 * a static Block field aborts processing with an exception.
	 */
	public static void process(Class<?> target){
		
		for(Field field: target.getDeclaredFields()){
			try {
				
				//Apply @BlockInstance if found
				BlockInstance info = field.getAnnotation(BlockInstance.class);
				if(info != null){
					applyBlockInstance(field, info);
				}
				
			} catch(Exception err){
				// Reflection errors and argument errors become the cause, and the message names
				// the field, for example "Blocks.machine".
				throw new RuntimeException("Error while processing "  + target.getSimpleName() + "." + field.getName(), err);				
			}
		}
		
	}
	
}
