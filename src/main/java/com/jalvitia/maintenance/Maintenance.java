/*
 * Runs a maintenance mode driven by the boolean "maintenance" key in the plugin config. The
 * /maintenance command switches it and saves the config, and kicks online players who lack the
 * bypass permission. While the flag is set, the login listener refuses such players and the ping
 * listener can replace the server list MOTD. The plugin config is the only state the handlers
 * share, and configured texts pass through tl for '&' color codes.
 */
package com.jalvitia.maintenance;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Maintenance extends JavaPlugin implements Listener {
	
	/**
	 * Stays null until onEnable has run, so getInstance returns null before then.
	 */
	private static Maintenance instance;
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
	
		instance = this;
	}
	
	public static Maintenance getInstance() {
		return instance;
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		if(!getConfig().getBoolean("maintenance"))
			return;
		StringBuilder builder = new StringBuilder();
		// Re-reads the config file before the bypass permission and kick lines are read, so edits
		// on disk apply to this login; the maintenance check above still used the previous copy.
		reloadConfig();
		if(e.getPlayer().hasPermission(getConfig().getString("bypass-permission"))) {
			
		}else {
		

			for(String s : getConfig().getStringList("messages")) {
				// Each configured line gets a newline, so two lines give "line1\nline2\n".
				builder.append(tl(s + "\n"));
			}

			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, builder.toString());
		}

		}
	
	public String tl(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("maintenance")) {
			boolean maintenance = this.getConfig().getBoolean("maintenance");
			if (!sender.hasPermission(getConfig().getString("command-execute-permission"))) {
				sender.sendMessage(tl(this.getConfig().getString("command-no-permission-message")));
				return true;
			}
			// With no argument the current state is reported and true is returned either way.
			if(args.length < 1) {
				if(maintenance) {
					sender.sendMessage(tl(this.getConfig().getString("maintenance-on-message")));
				}else
					sender.sendMessage(tl(this.getConfig().getString("maintenance-off-message")));
					return true;
			}
			// Any other argument turns maintenance off, so "yes" or "0" both disable it.
			if(args[0].equalsIgnoreCase("true") || args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("on")) {
					this.getConfig().set("maintenance", true);
					// Saving before the reload inside the loop keeps the flag set, since
					// reloadConfig replaces the in-memory config with the file contents.
					this.saveConfig();
					for(Player player : Bukkit.getOnlinePlayers()) {
						if(!player.hasPermission(getConfig().getString("bypass-permission"))) {
							StringBuilder builder = new StringBuilder();
							reloadConfig();
							for(String s : getConfig().getStringList("messages")) {
								builder.append(tl(s + "\n"));
							}
							player.kickPlayer(builder.toString());
						}
					}
					sender.sendMessage(tl(this.getConfig().getString("maintenance-enabled-message")));
					return true;
				
			}else {
					this.getConfig().set("maintenance", false);
					this.saveConfig();
					sender.sendMessage(tl(this.getConfig().getString("maintenance-disabled-message")));
					return true;
			}
		}
		return false;
	}
	
	@EventHandler
	public void onServerPing(ServerListPingEvent e) {
		if(getConfig().getBoolean("maintenance")) {
			if(getConfig().getBoolean("change-server-list-message")) {
				e.setMotd(tl(getConfig().getString("motd")));
			}
		}
	}
}
