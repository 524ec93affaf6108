// Stand-in for authlib's GameProfile: a player's id and name.
package com.mojang.authlib;

public class GameProfile {

	public final String id, name;

	public GameProfile(String id, String name) {
		this.id = id;
		this.name = name;
	}
}
