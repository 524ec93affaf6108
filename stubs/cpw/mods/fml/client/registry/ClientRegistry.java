// Stand-in for FML's ClientRegistry: the special renderer bound to each tile class, or to its nearest superclass.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {

	private static final Map<Class<?>, TileEntitySpecialRenderer> renderers = new HashMap<Class<?>, TileEntitySpecialRenderer>();

	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> type, TileEntitySpecialRenderer renderer) {
		renderers.put(type, renderer);
	}

	public static TileEntitySpecialRenderer renderer(Class<?> type) {
		TileEntitySpecialRenderer renderer = renderers.get(type);
		return renderer == null && type != TileEntity.class ? renderer(type.getSuperclass()) : renderer;
	}
}
