// Stand-in for FML's Loader: loads a mod class as FML does (instance, proxy, init events, texture stitching).
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;

import org.apache.logging.log4j.LogManager;

public class Loader {

	/** NEI's stand-in is part of this host, so it counts as loaded. */
	private static final String NEI = "NotEnoughItems";
	private static final Loader instance = new Loader();

	public final List<ModContainer> mods = new ArrayList<ModContainer>();

	public static Loader instance() {
		return instance;
	}

	public static boolean isModLoaded(String modid) {
		if (NEI.equals(modid)) {
			return true;
		}
		for (ModContainer mod : instance.mods) {
			if (mod.modid.equals(modid)) {
				return true;
			}
		}
		return false;
	}

	/** Loads the vanilla registries and the game's own texts, once, before any mod. */
	public static void bootstrap() {
		if (Blocks.air != null && Items.field_151042_j != null) {
			StatCollector.load("minecraft");
		}
	}

	public ModContainer load(String className) throws Exception {
		bootstrap();
		Class<?> type = Class.forName(className);
		Mod info = type.getAnnotation(Mod.class);
		if (info == null) {
			throw new IllegalArgumentException(className + " has no @Mod annotation");
		}
		Object mod = type.newInstance();
		ModContainer container = new ModContainer(info.modid(), info.name(), info.version(), mod);
		mods.add(container);
		StatCollector.load(info.modid());

		for (Field field : type.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			Mod.Instance instanceInfo = field.getAnnotation(Mod.Instance.class);
			if (instanceInfo != null && instanceInfo.value().equals(info.modid())) {
				field.set(null, mod);
			}
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				// Unlike FML, which picks by side, this stub always instantiates clientSide.
				field.set(null, Class.forName(proxy.clientSide()).newInstance());
			}
		}

		fire(mod, new FMLPreInitializationEvent(LogManager.getLogger(info.modid())));
		// Unlike FML, no FMLInitializationEvent is fired between pre- and post-init, so
		// @EventHandler methods taking it never run here.
		fire(mod, new FMLPostInitializationEvent());
		stitch();
		return container;
	}

	private static void fire(Object mod, Object event) throws Exception {
		for (Method method : mod.getClass().getDeclaredMethods()) {
			Class<?>[] params = method.getParameterTypes();
			if (method.isAnnotationPresent(Mod.EventHandler.class) && params.length == 1 && params[0] == event.getClass()) {
				try {
					method.invoke(mod, event);
				} catch (InvocationTargetException err) {
					throw (Exception) err.getCause();
				}
			}
		}
	}

	/** The block atlas: the stitch event, then every registered block's icons and the fluids' still icons. */
	private static void stitch() {
		TextureMap map = TextureMap.blocks;
		map.clear();
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(map));
		for (Block block : GameRegistry.blocks()) {
			block.func_149651_a(map);
		}
		FluidRegistry.WATER.setIcons(map.func_94245_a("water_still"));
		FluidRegistry.LAVA.setIcons(map.func_94245_a("lava_still"));
	}
}
