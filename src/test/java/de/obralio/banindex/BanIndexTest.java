/*
 * Runs the plug-in end to end by feeding text lines to the Server stub, then checks the captured
 * output and the YAML files in plugins/BanIndex. run swaps System.out for a buffer, so player
 * messages (prefixed by name), console replies, kicks and refused logins all arrive as one string.
 * Join lines list a player's permissions, and CONSOLE holds them all. The folder is emptied around
 * every test.
 */
package de.obralio.banindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class BanIndexTest {

	File folder = new File("plugins/BanIndex");

	/**
	 * Runs before and after every test; mkdirs comes first because listFiles gives null for a
	 * missing folder.
	 */
	@Before
	@After
	public void clear() {
		folder.mkdirs();
		for (File file : folder.listFiles())
			file.delete();
	}

	String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new Server().run(new BufferedReader(new StringReader(lines)));
		} finally {
			// Restores the real console even when the run throws, so later output is not lost.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	String id(String name) throws Exception {
		// Builds the same name-based offline UUID the stub gives players, plus .is, which is the
		// path of a player's ban flag.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes("UTF-8")) + ".is";
	}

	void write(String file, String text) throws Exception {
		Files.write(new File(folder, file).toPath(), text.getBytes("UTF-8"));
	}

	YamlConfiguration load(String file) {
		return YamlConfiguration.loadConfiguration(new File(folder, file));
	}

	@Test
	public void startAndStop() throws Exception {
		assertEquals("§aBanIndex | Started!\n§cBanIndex | Disabled!\n", run(""));
		// The stub strips the leading dot, so this reads the top-level link written on first
		// start.
		assertEquals("http://203.0.113.10/download/BanIndex.yml", load("config.yml").getString(".BanIndexDownloadLink"));
		assertTrue(new File(folder, "Bans.yml").exists() && new File(folder, "BanIndex.yml").exists());
	}

	@Test
	public void commandListNeedsPermission() throws Exception {
		String out = run("join Admin banindex.bi\njoin Bob\nAdmin /bi\nBob /bi\nCONSOLE /bi\n");
		// A line starting with §4>> and no name prefix can only be the console's copy of the list.
		assertTrue(out.contains("[Admin] §4>> /biban <Player> <Reason>  -  Bans a Player") && out.contains("\n§4>>"));
		assertTrue(out.contains("[Bob] §4-<< BanIndex made by SampleDev >>-"));
		assertFalse(out.contains("[Bob] §4>>"));
	}

	@Test
	public void banKicksAndNeedsReason() throws Exception {
		String out = run("join Bob\nCONSOLE /biban Bob &cSpam\nCONSOLE /biban Carl\n");
		// The kick turns &c into §c and ends the reason with a space; the ban of Carl, which has
		// no reason, must print nothing that names him.
		assertTrue(out.contains("Bob was kicked: §cSpam \n§aThe Player Bob is Banned!\n§c"));
		// UUID text holds only hex digits and dashes, so replace changes only the final is,
		// turning uuid.is into uuid.Reason; the stored reason keeps &c and gains the sender.
		assertEquals("&cSpam  | §6From: CONSOLE", load("Bans.yml").getString(id("Bob").replace("is", "Reason")));
		assertTrue(load("Bans.yml").getBoolean(id("Bob")) && !out.contains("Carl"));
	}

	@Test
	public void unbanLiftsLocalThenGlobalAndInfoShowsBoth() throws Exception {
		write("BanIndex.yml", id("Bob").replace(".is", ":\n  is: true\n  Reason: Global\n"));
		// The first unban lifts only the local ban, so the next info still shows the global one;
		// the second unban clears that as well.
		String out = run("join Admin banindex.unban banindex.info\nCONSOLE /biban Bob Local\nCONSOLE /biinfo Bob\n"
				+ "CONSOLE /biunban Bob\nAdmin /biinfo Bob\nAdmin /biunban Bob\nAdmin /biinfo Bob\n");
		assertTrue(out.contains("§6Local: §cBanned for: §4Local  | §6From: CONSOLE\n§6BanIndex: §cBanned for: §4Global\n"));
		assertTrue(out.contains("Unbanned!\n[Admin] §6Local: §aNot Banned!\n[Admin] §6BanIndex: §cBanned"));
		assertTrue(out.contains("Unbanned!\n[Admin] §6Local: §aNot Banned!\n[Admin] §6BanIndex: §aNot Banned!\n"));
	}

	@Test
	public void updateDownloadsGlobalListAndLoginRefusesBanned() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build the link.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String list = id("Carl").replace(".is", ":\n  is: true\n  Reason: '&cHacking'\n");
		http.createContext("/BanIndex.yml", exchange -> {
			// list.length() serves as the byte count only because the YAML is all ASCII.
			exchange.sendResponseHeaders(200, list.length());
			exchange.getResponseBody().write(list.getBytes("UTF-8"));
			exchange.close();
		});
		http.start();
		String link = "BanIndexDownloadLink: http://127.0.0.1:" + http.getAddress().getPort() + "/";
		String update = "join Admin banindex.update banindex.ban banindex.see\nAdmin /biupdate\nCONSOLE /biupdate\n";
		try {
			write("config.yml", "BanIndexDownloadLink: ''\n");
			// An empty link gives no Banlist message to either sender.
			assertFalse(run(update).contains("Banlist"));
			write("config.yml", link + "missing\n");
			// HttpServer answers unknown paths with 404, which openStream throws as an
			// IOException.
			assertTrue(run(update).contains("[Admin] §cThe Global Banlist could not be updated!"));
			write("config.yml", link + "BanIndex.yml\n");
			String out = run(update + "Admin /biban Bob Griefing\njoin Bob\njoin Carl\n");
			assertTrue(out.contains("[Admin] §aThe Global Banlist is updated!\n§2Updating...\n§aThe Global Banlist is updated!"));
			// Bob is refused by the local ban along with its sender, and Carl by the downloaded
			// reason with &c turned into §c; Admin, who holds banindex.see, hears of both.
			assertTrue(out.contains("[Admin] §7The Banned Player 'Bob' tried to Join the game.\nBob could not join: Griefing  | §6From: Admin\n"));
			assertTrue(out.contains("[Admin] §7The Player 'Carl' is banned by the BanIndex!\nCarl could not join: §cHacking\n"));
		} finally {
			// Frees the port even when an assertion fails.
			http.stop(0);
		}
	}
}
