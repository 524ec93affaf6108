// Stand-in for Minecraft 1.7.10's TextureManager: binds a texture, loading its PNG from the classpath and warning when it is missing.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

public class TextureManager {

	private static final Set<String> checked = new HashSet<String>();

	/** Looks for the texture's PNG once, and logs a warning if it is not there. */
	public static boolean check(ResourceLocation texture) {
		boolean found = TextureManager.class.getResource(texture.file()) != null;
		if (checked.add(texture.toString()) && !found) {
			LogManager.getLogger("Minecraft").warn("Failed to load texture: " + texture);
		}
		return found;
	}

	public void func_110577_a(ResourceLocation texture) {
		if (texture != TextureMap.field_110575_b) {
			check(texture);
		}
		Minecraft.draw("bind " + texture);
	}
}
