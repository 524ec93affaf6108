// Stand-in for Forge's MinecraftForgeClient: the item renderers.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class MinecraftForgeClient {

	private static final Map<Item, IItemRenderer> renderers = new HashMap<Item, IItemRenderer>();

	public static void registerItemRenderer(Item item, IItemRenderer renderer) {
		renderers.put(item, renderer);
	}

	/**
	 * Takes the item alone and skips handleRenderType, unlike Forge, which takes the stack and the
	 * render type.
	 */
	public static IItemRenderer getItemRenderer(Item item) {
		return renderers.get(item);
	}
}
