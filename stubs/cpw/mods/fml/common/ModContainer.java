// Stand-in for FML's ModContainer: a loaded mod and its id.
package cpw.mods.fml.common;

public class ModContainer {

	public final String modid, name, version;
	public final Object mod;

	public ModContainer(String modid, String name, String version, Object mod) {
		this.modid = modid;
		this.name = name;
		this.version = version;
		this.mod = mod;
	}

	public Object getMod() {
		return mod;
	}
}
