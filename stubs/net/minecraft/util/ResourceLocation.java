// Stand-in for Minecraft 1.7.10's ResourceLocation: a domain and a path under assets/.
package net.minecraft.util;

public class ResourceLocation {

	public final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	public ResourceLocation(String name) {
		int colon = name.indexOf(':');
		this.domain = colon < 0 ? "minecraft" : name.substring(0, colon);
		this.path = name.substring(colon + 1);
	}

	/** Where the resource lies on the classpath. */
	public String file() {
		return "/assets/" + domain + "/" + path;
	}

	@Override
	public String toString() {
		return domain + ":" + path;
	}
}
