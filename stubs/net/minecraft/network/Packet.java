// Stand-in for Minecraft 1.7.10's Packet: something the server sends its client.
package net.minecraft.network;

public abstract class Packet {

	/** What the packet does when the client receives it. */
	public abstract void handleClient();
}
