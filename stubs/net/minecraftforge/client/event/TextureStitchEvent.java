// Stand-in for Forge's TextureStitchEvent.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.renderer.texture.TextureMap;

public class TextureStitchEvent extends Event {

	public final TextureMap map;

	public TextureStitchEvent(TextureMap map) {
		this.map = map;
	}

	/**
	 * Only Pre here, while Forge also has Post.
	 */
	public static class Pre extends TextureStitchEvent {
		public Pre(TextureMap map) {
			super(map);
		}
	}
}
