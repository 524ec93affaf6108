// Stand-in for FML's RenderingRegistry: block render ids and their handlers.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

public class RenderingRegistry {

	private static final Map<Integer, ISimpleBlockRenderingHandler> handlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();
	/** The game's own render types stop below this. */
	private static int nextId = 42;

	public static int getNextAvailableRenderId() {
		return nextId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
		handlers.put(handler.getRenderId(), handler);
	}

	public static ISimpleBlockRenderingHandler handler(int renderId) {
		return handlers.get(renderId);
	}
}
