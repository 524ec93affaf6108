// Stand-in for FML's FMLCommonHandler: the FML event bus and the side the host is working on.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {

	private static final FMLCommonHandler instance = new FMLCommonHandler();

	private final EventBus bus = new EventBus();
	private Side side = Side.SERVER;

	public static FMLCommonHandler instance() {
		return instance;
	}

	public EventBus bus() {
		return bus;
	}

	public Side getEffectiveSide() {
		return side;
	}

	/** Sets the side the host works on now, and gives the one before. */
	public Side setEffectiveSide(Side side) {
		Side before = this.side;
		this.side = side;
		return before;
	}

	public ModContainer findContainerFor(Object mod) {
		for (ModContainer container : Loader.instance().mods) {
			if (container.mod == mod || container.modid.equals(mod)) {
				return container;
			}
		}
		return null;
	}
}
