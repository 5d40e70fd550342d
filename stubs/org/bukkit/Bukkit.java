// Stand-in for a Bukkit server: it enables the plugin and reads console lines (see README.md).
package org.bukkit;

import com.jalvitia.maintenance.Maintenance;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class Bukkit {
	public static final Map<String, Player> players = new HashMap<>();
	private static Listener listener;

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the latest listener, whereas Bukkit registers each listener's handlers alongside
	 * earlier ones.
	 */
	public void registerEvents(Listener listener, Object plugin) {
		Bukkit.listener = listener;
	}

	private static <T> T call(T event) throws Exception {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
				m.invoke(listener, event);
		return event;
	}

	public static void main(String[] args) throws Exception {
		Maintenance plugin = new Maintenance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			List<String> rest = Arrays.asList(w).subList(1, w.length);
			if (w[0].equals("ping"))
				System.out.println("MOTD: " + call(new ServerListPingEvent()).motd);
			else if (w[0].equals("login") && w.length > 1) {
				Player p = new Player(w[1], rest.subList(1, rest.size()));
				players.put(w[1], p);
				call(new PlayerLoginEvent(p));
				if (players.containsKey(w[1]))
					System.out.println(w[1] + " joined");
			} else if (players.containsKey(w[0]) && w.length > 1)
				plugin.onCommand(players.get(w[0]), () -> w[1], w[1], rest.subList(1, rest.size()).toArray(new String[0]));
		}
	}
}
