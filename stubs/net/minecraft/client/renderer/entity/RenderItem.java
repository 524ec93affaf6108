// Stand-in for Minecraft 1.7.10's RenderItem.
package net.minecraft.client.renderer.entity;

public class RenderItem {
}
