// Stand-in for the Bukkit API.
package org.bukkit.event.server;

public class ServerListPingEvent {
	public String motd = "A Minecraft Server";

	public void setMotd(String motd) {
		this.motd = motd;
	}
}
