// Stand-in for Minecraft 1.7.10's client Main: loads the mod named on the command line and plays the player actions read from standard input.
package net.minecraft.client.main;

import codechicken.nei.api.API;
import codechicken.nei.recipe.ShapedRecipeHandler;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

import org.lwjgl.opengl.GL11;

public class Main {

	private final MinecraftServer server;
	private final PrintStream out;
	/** Item piles dropped and not yet picked up. */
	private final List<EntityItem> lying = new ArrayList<EntityItem>();
	/** The player's actions that act on the server: the client's packets sent before them arrive first. */
	private static final List<String> ACTIONS = Arrays.asList("use", "useitem", "click", "place", "break", "put", "take", "fill", "drain");

	public Main(MinecraftServer server, PrintStream out) {
		this.server = server;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: Main MOD_CLASS < actions");
			System.exit(2);
		}
		Main game = new Main(new MinecraftServer(), System.out);
		game.load(args[0]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			game.run(line);
		}
	}

	public void load(String modClass) throws Exception {
		ModContainer mod = Loader.instance().load(modClass);
		out.println("loaded " + mod.modid + " (" + mod.name + " " + mod.version + ")");
		for (Block block : GameRegistry.blocks()) {
			if (block.name.startsWith(mod.modid + ".")) {
				out.println("block " + block.name + ", item " + Item.func_150898_a(block).getClass().getSimpleName()
						+ ", tile " + (block.hasTileEntity(0) ? TileEntity.idOf(block.createTileEntity(server.world, 0).getClass()) : "none"));
			}
		}
		for (CreativeTabs tab : CreativeTabs.all) {
			out.println("creative tab " + StatCollector.func_74838_a(tab.getTranslatedLabel()) + ", icon " + tab.func_78016_d() + ": " + tab.items());
		}
	}

	/** Runs one line; a wrong line prints why. */
	public void run(String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		out.println("> " + line);
		try {
			execute(line.split("\\s+"));
		} catch (RuntimeException err) {
			out.println("error: " + (err.getMessage() != null ? err.getMessage() : err.toString()));
		}
		for (Entity entity : server.world.spawned) {
			out.println("dropped " + entity);
			if (entity instanceof EntityItem) {
				lying.add((EntityItem) entity);
			}
		}
		server.world.spawned.clear();
	}

	private static int num(String[] args, int index, int fallback) {
		return args.length > index ? Integer.parseInt(args[index]) : fallback;
	}

	private static boolean flag(String[] args, String word) {
		return Arrays.asList(args).contains(word);
	}

	private static Item item(String name) {
		Item item = GameRegistry.item(name);
		if (item == null) {
			throw new IllegalArgumentException("no item called " + name);
		}
		return item;
	}

	private static Fluid fluid(String name) {
		Fluid fluid = FluidRegistry.getFluid(name);
		if (fluid == null) {
			throw new IllegalArgumentException("no fluid called " + name);
		}
		return fluid;
	}

	private TileEntity tile(String[] args) {
		TileEntity tile = server.world.func_147438_o(num(args, 1, 0), num(args, 2, 0), num(args, 3, 0));
		if (tile == null) {
			throw new IllegalArgumentException("no tile entity there");
		}
		return tile;
	}

	private IInventory inventory(String[] args) {
		TileEntity tile = tile(args);
		if (!(tile instanceof IInventory)) {
			throw new IllegalArgumentException("not an inventory");
		}
		return (IInventory) tile;
	}

	private GuiContainer screen() {
		if (!(server.client.currentScreen instanceof GuiContainer)) {
			throw new IllegalStateException("no screen is open");
		}
		return (GuiContainer) server.client.currentScreen;
	}

	private void printDrawn() {
		for (String drawn : Minecraft.drawn) {
			out.println("  " + drawn);
		}
		Minecraft.drawn.clear();
	}

	private void execute(String[] args) {
		EntityPlayerMP player = server.player;
		EntityPlayer remote = server.client.field_71439_g;
		World world = server.world;
		InventoryPlayer inventory = player.field_71071_by;
		String command = args[0];
		Side before = MinecraftServer.side(Side.SERVER);
		try {
			if (ACTIONS.contains(command)) {
				server.deliver();
			}
			if (command.equals("give")) {
				ItemStack stack = new ItemStack(item(args[1]), num(args, 2, 1), num(args, 3, 0));
				ItemStack old = inventory.getHeld();
				inventory.setHeld(stack);
				if (old != null && inventory.firstEmpty() >= 0) {
					inventory.func_70299_a(inventory.firstEmpty(), old);
				}
				out.println("holding " + stack);
			} else if (command.equals("pickup")) {
				for (EntityItem pile : new ArrayList<EntityItem>(lying)) {
					// Each pile goes whole into the first empty slot, where the game's pickup
					// first tops up matching stacks.
					int slot = inventory.firstEmpty();
					if (slot >= 0 && (int) Math.floor(pile.posX) == num(args, 1, 0) && (int) Math.floor(pile.posY) == num(args, 2, 0) && (int) Math.floor(pile.posZ) == num(args, 3, 0)) {
						inventory.func_70299_a(slot, pile.item);
						lying.remove(pile);
						out.println("picked up " + pile.item + " into slot " + slot);
					}
				}
			} else if (command.equals("gamemode")) {
				player.creative = args[1].equals("creative");
				out.println("game mode " + (player.creative ? "creative" : "survival"));
			} else if (command.equals("look")) {
				player.field_70177_z = remote.field_70177_z = Float.parseFloat(args[1]);
				player.field_70125_A = remote.field_70125_A = Float.parseFloat(args[2]);
				out.println("looking yaw " + player.field_70177_z + " pitch " + player.field_70125_A);
			} else if (command.equals("place")) {
				ItemStack held = inventory.getHeld();
				if (held == null || !(held.func_77973_b() instanceof ItemBlock)) {
					throw new IllegalStateException("not holding a block");
				}
				ItemBlock placer = (ItemBlock) held.func_77973_b();
				int x = num(args, 1, 0), y = num(args, 2, 0), z = num(args, 3, 0), side = num(args, 4, 1);
				// The player's own client places the block at once, before the server's block update reaches it.
				MinecraftServer.side(Side.CLIENT);
				placer.placeBlock(held.func_77946_l(), remote, server.client.world, x, y, z, side);
				MinecraftServer.side(Side.SERVER);
				if (placer.placeBlock(held, player, world, x, y, z, side)) {
					out.println("placed " + world.func_147439_a(x, y, z) + " at " + x + " " + y + " " + z + " meta " + world.func_72805_g(x, y, z));
				} else {
					out.println("cannot place there");
				}
				if (held.field_77994_a <= 0) {
					inventory.setHeld(null);
				}
			} else if (command.equals("use")) {
				int x = num(args, 1, 0), y = num(args, 2, 0), z = num(args, 3, 0);
				player.sneaking = remote.sneaking = flag(args, "sneak");
				MinecraftServer.side(Side.CLIENT);
				Block block = server.client.world.func_147439_a(x, y, z);
				// This always clicks the top face at its centre, where the game passes the face
				// and point the player looks at.
				block.func_149727_a(server.client.world, x, y, z, remote, 1, 0.5F, 0.5F, 0.5F);
				MinecraftServer.side(Side.SERVER);
				// This calls the block even for a sneaking player holding an item, where the game
				// skips it unless the item lets sneaking through.
				boolean used = world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
				out.println("used " + world.func_147439_a(x, y, z) + ": " + used);
				if (server.client.currentScreen != null) {
					out.println("screen " + server.client.currentScreen.getClass().getSimpleName() + " open, window " + player.field_71070_bA.field_75152_c);
				}
				player.sneaking = remote.sneaking = false;
			} else if (command.equals("useitem")) {
				ItemStack held = inventory.getHeld();
				if (held == null) {
					throw new IllegalStateException("holding nothing");
				}
				player.sneaking = flag(args, "sneak");
				// A returned stack of size 0 stays held here, while the game clears the slot.
				inventory.setHeld(held.func_77973_b().func_77659_a(held, world, player));
				player.sneaking = false;
				out.println("holding " + inventory.getHeld());
			} else if (command.equals("break")) {
				int x = num(args, 1, 0), y = num(args, 2, 0), z = num(args, 3, 0);
				Block block = world.func_147439_a(x, y, z);
				int meta = world.func_72805_g(x, y, z);
				if (block.name.equals("air")) {
					throw new IllegalArgumentException("nothing to break");
				}
				// Drops come whenever a non-creative player removes the block, where the game also
				// checks that the player can harvest it with the held tool.
				if (block.removedByPlayer(world, player, x, y, z) && !player.isCreative()) {
					block.harvest(world, x, y, z, meta);
				}
				out.println("broke " + block);
			} else if (command.equals("put")) {
				IInventory inv = inventory(args);
				int slot = num(args, 4, 0);
				ItemStack stack = new ItemStack(item(args[5]), num(args, 6, 1), num(args, 7, 0));
				ItemStack there = slot < inv.func_70302_i_() ? inv.func_70301_a(slot) : null;
				// As a hopper: no more than the slot's limit and the item's stack size.
				int fits = Math.min(inv.func_70297_j_(), stack.func_77976_d()) - (there == null ? 0 : there.field_77994_a);
				if (slot >= inv.func_70302_i_() || !inv.func_94041_b(slot, stack) || (there != null && !there.isSameType(stack)) || fits <= 0) {
					out.println("refused");
				} else {
					stack.field_77994_a = Math.min(stack.field_77994_a, fits);
					if (there == null) {
						inv.func_70299_a(slot, stack);
					} else {
						there.field_77994_a += stack.field_77994_a;
						inv.func_70296_d();
					}
					out.println("put " + stack + " into slot " + slot);
				}
			} else if (command.equals("take")) {
				out.println("took " + inventory(args).func_70298_a(num(args, 4, 0), num(args, 5, 64)));
			} else if (command.equals("fill") || command.equals("drain")) {
				TileEntity tile = tile(args);
				if (!(tile instanceof IFluidHandler)) {
					throw new IllegalArgumentException("not a fluid handler");
				}
				IFluidHandler tank = (IFluidHandler) tile;
				ForgeDirection side = ForgeDirection.values()[num(args, 6, 1)];
				if (command.equals("fill")) {
					out.println("filled " + tank.fill(side, new FluidStack(fluid(args[4]), num(args, 5, 0)), true) + " mB");
				} else {
					FluidStack drained = args.length > 5 ? tank.drain(side, new FluidStack(fluid(args[5]), num(args, 4, 0)), true)
							: tank.drain(side, num(args, 4, 0), true);
					out.println("drained " + drained);
				}
			} else if (command.equals("tick")) {
				int count = num(args, 1, 1);
				for (int i = 0; i < count; i++) {
					server.tick();
				}
				out.println("ticked " + count);
			} else if (command.equals("click")) {
				server.click(num(args, 1, 0), num(args, 2, 0), flag(args, "shift") ? 1 : 0);
				out.println("cursor " + inventory.cursor);
			} else if (command.equals("mouse")) {
				MinecraftServer.side(Side.CLIENT);
				screen().mouseClicked(num(args, 1, 0), num(args, 2, 0), num(args, 3, 0));
				out.println("clicked at " + args[1] + " " + args[2]);
			} else if (command.equals("draw")) {
				MinecraftServer.side(Side.CLIENT);
				Minecraft.drawn.clear();
				screen().drawScreen(num(args, 1, 0), num(args, 2, 0), 0);
				printDrawn();
			} else if (command.equals("close")) {
				server.closeRequested = true;
				remote.field_71070_bA = remote.field_71069_bz;
				server.client.displayGuiScreen(null);
				out.println("closed");
			} else if (command.equals("show")) {
				int x = num(args, 1, 0), y = num(args, 2, 0), z = num(args, 3, 0);
				show("server", world, x, y, z);
				MinecraftServer.side(Side.CLIENT);
				show("client", server.client.world, x, y, z);
			} else if (command.equals("render")) {
				MinecraftServer.side(Side.CLIENT);
				Minecraft.drawn.clear();
				// Each frame starts from the camera's own matrix, whatever the renderers left on it.
				GL11.glPushMatrix();
				try {
					if (args.length > 1 && args[1].equals("item")) {
						renderItem(inventory.getHeld());
					} else {
						renderBlock(num(args, 1, 0), num(args, 2, 0), num(args, 3, 0));
					}
				} finally {
					GL11.glPopMatrix();
				}
				printDrawn();
			} else if (command.equals("tooltip")) {
				ItemStack held = inventory.getHeld();
				if (held == null) {
					throw new IllegalStateException("holding nothing");
				}
				List<String> lines = new ArrayList<String>();
				// The name comes from the item's stack-free unlocalized name, where the game uses
				// the stack's display name, which can vary with metadata or a custom name.
				lines.add(StatCollector.func_74838_a(held.func_77973_b().getUnlocalizedName() + ".name"));
				held.func_77973_b().func_77624_a(held, player, lines, false);
				out.println("tooltip " + lines);
			} else if (command.equals("nei")) {
				MinecraftServer.side(Side.CLIENT);
				GuiContainer screen = screen();
				if (args[1].equals("panel")) {
					int[] hidden = API.hiddenPanelSlots(screen);
					out.println("item panel: " + hidden[0] + " of " + hidden[1] + " slots hidden");
				} else {
					ShapedRecipeHandler recipes = new ShapedRecipeHandler(item(args[1]));
					if (recipes.numRecipes() == 0) {
						throw new IllegalArgumentException("no crafting recipe gives " + args[1]);
					}
					out.println(API.overlay(screen, "crafting", recipes, 0) ? "recipe overlaid" : "no overlay handler for this screen");
				}
			} else if (command.equals("recipe")) {
				addRecipe(args);
			} else if (command.equals("save")) {
				out.println("saved and loaded " + server.save() + " tiles");
			} else {
				throw new IllegalArgumentException("unknown command " + command);
			}
		} finally {
			MinecraftServer.side(before);
		}
	}

	/** recipe RESULT COUNT ROW... KEY=ITEM[@META]...: a shaped recipe, as another mod would add; '.' is an empty cell. */
	private void addRecipe(String[] args) {
		List<Object> params = new ArrayList<Object>();
		for (int index = 3; index < args.length; index++) {
			if (!args[index].contains("=")) {
				params.add(index - 3, args[index].replace('.', ' '));
			} else {
				String[] key = args[index].split("[=@]");
				params.add(key[0].charAt(0));
				params.add(new ItemStack(item(key[1]), 1, key.length > 2 ? Integer.parseInt(key[2]) : 0));
			}
		}
		GameRegistry.addRecipe(new ItemStack(item(args[1]), num(args, 2, 1)), params.toArray());
		out.println("recipe for " + args[1] + " added");
	}

	private void show(String side, World world, int x, int y, int z) {
		out.println(side + ": " + world.func_147439_a(x, y, z) + " meta " + world.func_72805_g(x, y, z));
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile != null) {
			NBTTagCompound data = new NBTTagCompound();
			tile.func_145841_b(data);
			out.println("  tile " + data);
			if (tile instanceof IInventory && side.equals("server")) {
				IInventory inv = (IInventory) tile;
				StringBuilder text = new StringBuilder("  inventory of " + inv.func_70302_i_() + ":");
				for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
					if (inv.func_70301_a(slot) != null) {
						text.append(" ").append(slot).append("=").append(inv.func_70301_a(slot));
					}
				}
				out.println(text);
			}
		}
	}

	/** The host's render pass for one block: its tile's special renderer, then its block handler or the standard block. */
	private void renderBlock(int x, int y, int z) {
		World world = server.client.world;
		Block block = world.func_147439_a(x, y, z);
		TileEntity tile = world.func_147438_o(x, y, z);
		TileEntitySpecialRenderer special = tile == null ? null : ClientRegistry.renderer(tile.getClass());
		if (special != null) {
			special.func_147500_a(tile, x, y, z, 0);
		}
		ISimpleBlockRenderingHandler handler = RenderingRegistry.handler(block.func_149645_b());
		// Only pass 0 is drawn here, while the game also draws pass 1 for blocks that render
		// there, such as translucent ones.
		if (!block.canRenderInPass(0)) {
			return;
		}
		if (handler != null) {
			int mark = Minecraft.drawn.size();
			// A pass whose blocks report nothing drawn is skipped, with whatever they drew.
			if (!handler.renderWorldBlock(world, x, y, z, block, handler.getRenderId(), new RenderBlocks(world))) {
				Minecraft.drawn.subList(mark, Minecraft.drawn.size()).clear();
			}
		} else {
			new RenderBlocks(world).func_147784_q(block, x, y, z);
		}
	}

	private void renderItem(ItemStack held) {
		if (held == null) {
			throw new IllegalStateException("holding nothing");
		}
		IItemRenderer special = MinecraftForgeClient.getItemRenderer(held.func_77973_b());
		if (special != null && special.handleRenderType(held, IItemRenderer.ItemRenderType.INVENTORY)) {
			special.renderItem(IItemRenderer.ItemRenderType.INVENTORY, held);
		} else if (held.func_77973_b() instanceof ItemBlock) {
			Block block = ((ItemBlock) held.func_77973_b()).block;
			ISimpleBlockRenderingHandler handler = RenderingRegistry.handler(block.func_149645_b());
			if (handler != null && handler.shouldRender3DInInventory(handler.getRenderId())) {
				handler.renderInventoryBlock(block, held.func_77960_j(), handler.getRenderId(), new RenderBlocks(server.client.world));
			} else {
				// A cube is drawn even when a handler declines 3D, where the game then draws the
				// item's flat icon.
				new RenderBlocks(server.client.world).func_147784_q(block, 0, 0, 0);
			}
		}
	}
}
