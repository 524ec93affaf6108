// Stand-in for FML's GameRegistry: blocks and items by name, numeric item ids, tile ids and shaped recipes.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {

	private static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	private static final List<Item> ids = new ArrayList<Item>();
	private static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

	static {
		ids.add(null); // id 0 names no item, as air in the game
	}

	public static Block registerBlock(Block block, String name) {
		return registerBlock(block, ItemBlock.class, name);
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
		if (blocks.containsKey(name)) {
			throw new IllegalArgumentException("Block name " + name + " is taken");
		}
		block.name = name;
		blocks.put(name, block);
		if (itemClass != null) {
			try {
				registerItem(itemClass.getConstructor(Block.class).newInstance(block), name);
			} catch (ReflectiveOperationException err) {
				throw new IllegalArgumentException(err);
			}
		}
		return block;
	}

	public static void registerItem(Item item, String name) {
		if (items.containsKey(name)) {
			throw new IllegalArgumentException("Item name " + name + " is taken");
		}
		item.name = name;
		items.put(name, item);
		// Ids here follow registration order from 1, where the game's own items hold the low ids
		// and mod items get ids that FML picks.
		ids.add(item);
		if (item instanceof ItemBlock) {
			blockItems.put(((ItemBlock) item).block, item);
		}
	}

	public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
		TileEntity.register(type, id);
	}

	/** A shaped recipe: rows of key characters, then each character with its Block (any meta), Item (meta 0) or ItemStack. */
	@SuppressWarnings("unchecked")
	public static IRecipe addRecipe(ItemStack output, Object... params) {
		List<String> rows = new ArrayList<String>();
		int index = 0;
		// Rows are taken only as separate strings here, while the game also accepts them as one
		// String array.
		while (params[index] instanceof String) {
			rows.add((String) params[index++]);
		}
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; index < params.length; index += 2) {
			Object value = params[index + 1];
			ItemStack stack = value instanceof ItemStack ? (ItemStack) value
					: value instanceof Block ? new ItemStack((Block) value, 1, ShapedRecipes.WILDCARD)
					: new ItemStack((Item) value);
			keys.put((Character) params[index], stack);
		}
		int width = rows.get(0).length(), height = rows.size();
		ItemStack[] grid = new ItemStack[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				ItemStack stack = keys.get(rows.get(y).charAt(x));
				grid[x + y * width] = stack == null ? null : stack.func_77946_l();
			}
		}
		IRecipe recipe = new ShapedRecipes(width, height, grid, output);
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
		return recipe;
	}

	public static Block block(String name) {
		return blocks.get(name);
	}

	/** An item by its registry name, or by the last part of a dotted name ("fabricator" for "eauto.block.fabricator"). */
	public static Item item(String name) {
		Item item = items.get(name);
		for (Map.Entry<String, Item> entry : items.entrySet()) {
			if (item == null && entry.getKey().endsWith("." + name)) {
				item = entry.getValue();
			}
		}
		return item;
	}

	public static Collection<Block> blocks() {
		return blocks.values();
	}

	public static Collection<Item> items() {
		return items.values();
	}

	public static Item itemFor(Block block) {
		return blockItems.get(block);
	}

	public static int itemId(Item item) {
		return ids.indexOf(item);
	}

	public static Item itemById(int id) {
		return id >= 0 && id < ids.size() ? ids.get(id) : null;
	}
}
