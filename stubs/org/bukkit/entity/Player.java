// Stand-in for the Bukkit API: a player on the stand-in server.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions) implements CommandSender {
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public void kickPlayer(String message) {
		Bukkit.players.remove(name);
		System.out.println(name + " was kicked: " + message);
	}
}
