// Stand-in for Minecraft 1.7.10's SoundHandler: no sound is played.
package net.minecraft.client.audio;

public class SoundHandler {
}
