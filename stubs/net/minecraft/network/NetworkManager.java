// Stand-in for Minecraft 1.7.10's NetworkManager: the queue of packets on their way to the client.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {

	public final List<Packet> outbound = new ArrayList<Packet>();

	public NetworkManager(boolean isClientSide) {
	}
}
