// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import dev.dejvokep.boostedyaml.YamlDocument;
import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	private YamlDocument config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Bukkit getServer() {
		return new Bukkit();
	}

	/**
	 * Gives null until reloadConfig or saveDefaultConfig has run, whereas Bukkit loads the config
	 * on first use.
	 */
	public YamlDocument getConfig() {
		return config;
	}

	public void reloadConfig() {
		try {
			config = YamlDocument.create(new File("plugins/" + getClass().getSimpleName(), "config.yml"),
					getClass().getResourceAsStream("/config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		reloadConfig();
	}

	public void saveConfig() {
		try {
			config.save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
