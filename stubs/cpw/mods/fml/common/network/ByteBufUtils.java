// Stand-in for FML's ByteBufUtils: NBT and item stacks in a ByteBuf.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.registry.GameRegistry;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		try {
			CompressedStreamTools.write(tag, new ByteBufOutputStream(to));
		} catch (IOException err) {
			throw new IllegalStateException(err);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from) {
		try {
			return CompressedStreamTools.read(new ByteBufInputStream(from));
		} catch (IOException err) {
			throw new IllegalStateException(err);
		}
	}

	public static void writeItemStack(ByteBuf to, ItemStack item) {
		if (item == null) {
			to.writeShort(-1);
			return;
		}
		to.writeShort(GameRegistry.itemId(item.func_77973_b()));
		to.writeByte(item.field_77994_a);
		to.writeShort(item.func_77960_j());
		// The tag is written for every stack here, where the game writes it only when the item is
		// damageable or shares its tag.
		writeTag(to, item.func_77978_p());
	}

	public static ItemStack readItemStack(ByteBuf from) {
		short id = from.readShort();
		if (id < 0) {
			return null;
		}
		Item item = GameRegistry.itemById(id);
		ItemStack stack = new ItemStack(item, from.readByte(), from.readShort());
		stack.func_77982_d(readTag(from));
		return stack;
	}
}
