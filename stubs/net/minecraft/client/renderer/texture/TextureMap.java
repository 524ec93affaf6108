// Stand-in for Minecraft 1.7.10's TextureMap: the block atlas, which places each registered icon and warns of a missing PNG.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {

	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	public static final TextureMap blocks = new TextureMap();

	private final Map<String, IIcon> icons = new LinkedHashMap<String, IIcon>();

	public int func_130086_a() {
		return 0;
	}

	public void clear() {
		icons.clear();
	}

	@Override
	public IIcon func_94245_a(String name) {
		IIcon icon = icons.get(name);
		if (icon == null) {
			ResourceLocation location = new ResourceLocation(name);
			// Checks the PNG when the icon is registered, where Minecraft loads it only when the
			// atlas is stitched.
			TextureManager.check(new ResourceLocation(location.domain, "textures/blocks/" + location.path + ".png"));
			icon = new TextureAtlasSprite(name, icons.size());
			icons.put(name, icon);
		}
		return icon;
	}
}
