/*
 * Runs the plugin end to end: run() starts org.bukkit.Bukkit in a child JVM on the test classpath,
 * with the JUnit temporary folder as its working directory, pipes it console lines and returns
 * everything it printed. entry() writes cookies.yml before a run and saved() reads values back
 * after it, so tests check both output and stored data. The folder lasts for the whole test
 * method, so a second run() sees what the first one saved. The last test calls Filemanager
 * directly, with no server.
 */
package me.dalvavex.cc;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each run() is a new stand-in server in a fresh folder, driven by console lines. */
public class CookieClickerTest {

	/**
	 * A new folder for each test method, deleted afterwards; the server works in it, so its
	 * plugins folder is created here.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), "org.bukkit.Bukkit").directory(dir.getRoot()).start();
		try(OutputStream in = server.getOutputStream()) {
			// Every line plus a final stop is written, then stdin is closed, so even run() with no
			// lines starts and stops the plugin once.
			in.write((String.join("\n", lines) + "\nstop\n").getBytes("UTF-8"));
		}
		// The \A delimiter makes next() return all output as one token, so this blocks until the
		// child exits; empty output would throw NoSuchElementException.
		return new Scanner(server.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	private File yml() {
		return new File(dir.getRoot(), "plugins/CookieClicker/cookies.yml");
	}

	/**
	 * Uses the same offline-mode derivation as Player.getUniqueId, so these keys match the ones
	 * the plugin writes.
	 */
	private static String uuid(String name) throws Exception {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes("UTF-8")).toString();
	}

	/** Writes an entry to cookies.yml before the server starts. */
	private void entry(String name, int cookies, boolean twice, boolean thrice) throws Exception {
		yml().getParentFile().mkdirs();
		String entry = uuid(name) + ":\n  Cookies: " + cookies + "\n  Double: " + twice + "\n  Tripple: " + thrice + "\n";
		// APPEND lets several calls add one uuid section each; the values are written as YAML
		// numbers and booleans.
		Files.write(yml().toPath(), entry.getBytes("UTF-8"), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	private Object saved(String name, String key) throws Exception {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(yml());
		// The conditional mixes int and boolean, so each branch is boxed to Integer or Boolean;
		// assertEquals(42, …) then compares two Integers.
		return key.equals("Cookies") ? cfg.getInt(uuid(name) + ".Cookies") : cfg.getBoolean(uuid(name) + "." + key);
	}

	@Test
	public void loadCreatesTheFileAndPrintsStartAndStop() throws Exception {
		String out = run();
		assertTrue(yml().exists());
		assertTrue(out, out.startsWith("[CookieClicker] Das Plugin wurde gestartet!") && out.contains("Das Plugin wurde gestoppt!"));
	}

	@Test
	public void firstJoinWritesAnEntryAndAKnownPlayerKeepsHis() throws Exception {
		run("join Ann");
		// A first join stores Cookies as the quoted string '0', followed by both multipliers set
		// to false.
		assertEquals(uuid("Ann") + ":\n  Cookies: '0'\n  Double: false\n  Tripple: false\n", new String(Files.readAllBytes(yml().toPath()), "UTF-8"));
		yml().delete();
		entry("Ann", 42, true, false);
		run("join Ann");
		assertEquals(42, saved("Ann", "Cookies"));
	}

	@Test
	public void cookieHeadClicksCountAndCookieShowsThem() throws Exception {
		// Only the two clicks on skulls owned by QuadratCookie count; the stone, the skull with
		// another owner and the ownerless skull add nothing.
		String out = run("join Ann", "Ann click-block SKULL QuadratCookie", "Ann click-block SKULL QuadratCookie",
				"Ann click-block STONE", "Ann click-block SKULL Steve", "Ann click-block SKULL", "Ann /cookie");
		assertTrue(out, out.contains("[Ann] [CookieClicker] Du hast 2 Cookies!") && !out.contains("<Spieler>]"));
		// The next server run reads the saved 2 and adds 1.
		run("join Ann", "Ann click-block SKULL QuadratCookie");
		assertEquals(3, saved("Ann", "Cookies"));
	}

	@Test
	public void buyOpensTheShopWithBothOffersKaufbar() throws Exception {
		String out = run("join Ann", "Ann /cookie buy");
		assertTrue(out, out.contains("\"Cookie-Extras\"\n  slot 13: GOLD_CHESTPLATE:0 \"Kaufbar\" [2x Multiplikator, Preis: 1500]\n  slot 16: GOLD_CHESTPLATE:0 \"Kaufbar\""));
	}

	@Test
	public void doubleMultiplierMenuGoesBackCancelsBuysAndAddsTwo() throws Exception {
		entry("Ann", 1600, false, false);
		String out = run("join Ann", "join Bob", "Bob /cookie buy", "Bob click 13", "Bob click 5", "Ann /cookie buy", "Ann click 13",
				"Ann click 0", "Ann click 13", "Ann click 3", "Ann /cookie buy", "Ann click 13", "Ann click 5", "Ann /cookie buy",
				"Ann click-block SKULL QuadratCookie");
		assertTrue(out, out.contains("[Bob] [CookieClicker] Du brauchst 1500 Cookies um das zu kaufen!"));
		// Five shop openings are expected but there are only four /cookie buy lines, so exactly
		// one click must reopen the shop.
		assertEquals(5, out.split("opens \"Cookie-Extras\"").length - 1);
		assertTrue(out, out.contains("Ann closes") && out.contains("13: GOLD_CHESTPLATE:0 \"Gekauft\""));
		// 1600 - 1500 = 100, plus 2 from one head click with the 2x multiplier, gives 102.
		assertEquals(102, saved("Ann", "Cookies"));
		assertEquals(false, saved("Bob", "Double"));
	}

	@Test
	public void tripleMultiplierIsBoughtOnceThenRefusedAndWinsOverDouble() throws Exception {
		entry("Ann", 7500, true, false);
		String out = run("join Ann", "Ann /cookie buy", "Ann click 16", "Ann click 5", "Ann /cookie buy", "Ann click 16", "Ann click 13",
				"Ann click-block SKULL QuadratCookie");
		assertTrue(out, out.contains("7500]\nAnn hears ANVIL_LAND\nAnn"));
		// 7500 - 7500 = 0, then one head click adds 3, not 2, even though Double is also true.
		assertEquals(3, saved("Ann", "Cookies"));
	}

	@Test
	public void headIsGivenToOpsOnly() throws Exception {
		String out = run("join Ann op", "join Bob", "Ann /cookie head", "Bob /cookie head");
		assertTrue(out, out.contains("Ann receives SKULL_ITEM:3 \"x Cookie-Head x Setzen\" owner QuadratCookie"));
		assertFalse(out, out.contains("Bob receives"));
	}

	@Test
	public void resetByAnOpOfAnOnlinePlayerOnly() throws Exception {
		entry("Ann", 5, false, false);
		entry("Bob", 50, false, false);
		String out = run("join Ann op", "join Bob", "Bob /cookie reset Ann", "Ann /cookie reset Zed", "Ann /cookie reset Bob",
				"Bob click-block SKULL QuadratCookie", "Ann /cookie x Bob");
		assertTrue(out, out.contains("Zed ist nicht online!") && out.contains("[Bob] [CookieClicker] Deine Cookies wurden zurückgesetzt.\nBob hears BURP"));
		// Bob's reset of Ann is refused, so she keeps 5; Bob goes from 50 to 0, then to 1 after
		// one head click.
		assertEquals(5, saved("Ann", "Cookies"));
		assertEquals(1, saved("Bob", "Cookies"));
	}

	@Test
	public void helpForUnknownArgumentsAndForThreeOrMore() throws Exception {
		String out = run("join Ann op", "join Bob", "Ann /cookie X", "Ann /cookie a b c", "Bob /cookie X", "Bob /cookie a b c");
		assertEquals(2, out.split("/cookie head - Gibt").length - 1);
		assertEquals(1, out.split("\\[Bob\\] \\[CookieClicker\\] /cookie buy").length - 1);
	}

	@Test
	public void removeAndResetLeaveAPlayerWithNoEntryAlone() {
		// Sets Filemanager's static file and cfg in this JVM; the assertion is that removing from
		// and resetting an unknown UUID create no entry.
		Filemanager.file = new File(dir.getRoot(), "cookies.yml");
		Filemanager.cfg = YamlConfiguration.loadConfiguration(Filemanager.file);
		Filemanager.removeCookies("nobody", 5);
		Filemanager.resetCookies("nobody");
		assertFalse(Filemanager.exists("nobody"));
	}

}
