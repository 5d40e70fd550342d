/*
 * Deletes the saved config, feeds scripted console lines through System.in, captures System.out
 * and runs Bukkit.main, then asserts the whole transcript: p is refused, o enables maintenance, p
 * is kicked while online and again on rejoining, and ping shows the maintenance MOTD.
 */
package com.jalvitia.maintenance;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;

public class MaintenanceTest {
	public void testConsoleSession() throws Exception {
		Files.deleteIfExists(Path.of("plugins/Maintenance/config.yml"));
		System.setIn(new ByteArrayInputStream(("login o maintenance.command maintenance.bypass\nlogin p\n"
				+ "p maintenance on\no maintenance\no maintenance ON\nlogin p\nping\no maintenance of\n").getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		String kick = " was kicked: &cMaintenance\nCome back later.\n\n";
		// Mapping § back to & lets the expected text use the & colour codes.
		String got = out.toString("UTF-8").replace('\u00a7', '&');
		assert got.equals("o joined\np joined\np: &cNo permission.\no: It is off.\np" + kick + "o: Enabled.\np" + kick
				+ "MOTD: &cMaintenance\no: Disabled.\n") : got;
	}
}
