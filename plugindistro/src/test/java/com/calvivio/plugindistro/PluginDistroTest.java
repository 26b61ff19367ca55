/*
 * Each test writes config.yml into a fresh plugins folder, loads the compiled plugin into the
 * console server, types lines at it and checks the captured output in order. start must run first,
 * because run, configFile and server all act on what it creates. After the commands run, the saved
 * config.yml is read back to check what the plugin persisted.
 */
package com.calvivio.plugindistro;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mockStatic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;

import standin.ConsoleServer;

/**
 * Each test starts the stand-in server, which loads the plugin from its plugin.yml and Main, and
 * acts out typed lines. Names differ between tests, since God mode's list is static.
 */
class PluginDistroTest {
	/**
	 * JUnit gives each test a new folder, so no config or saved data carries over from one test to
	 * the next.
	 */
	@TempDir
	File plugins;
	/**
	 * Every server line goes into this one buffer, and run clears it, so each call returns only
	 * its own lines.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private ConsoleServer server;

	/**
	 * The file is written before load, so saveDefaultConfig finds it and does not copy the default
	 * over it; the PluginDistro folder name must match the name in plugin.yml, which load uses for
	 * the data folder.
	 */
	private void start(String config) throws Exception {
		File folder = new File(plugins, "PluginDistro");
		folder.mkdirs();
		Files.write(new File(folder, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		server = new ConsoleServer(plugins, new PrintStream(output, true, "UTF-8"));
		// Loads from the build's class folder, so the classes and plugin.yml must be compiled
		// before the tests run.
		server.load(new File("target/classes"));
	}

	private String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	private String configFile() throws Exception {
		return new String(Files.readAllBytes(new File(plugins, "PluginDistro/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	/** Each text must show, in this order. */
	private static void assertShows(String output, String... texts) {
		// from moves past each match, so the texts must appear in order and without overlapping:
		// in "ab ab" the texts "ab", "ab" match at 0 and 3, but "b", "a" fails on "ab" because the
		// search for "a" starts at 2.
		int from = 0;
		for (String text : texts) {
			int at = output.indexOf(text, from);
			assertTrue(at >= 0, "expected, after " + from + ": " + text + "\nin:\n" + output);
			from = at + text.length();
		}
	}

	/** Its fields are computed here, since Calendar's static methods are mocked where it is read. */
	private static Calendar december(int day) {
		Calendar calendar = new GregorianCalendar(2026, Calendar.DECEMBER, day);
		calendar.get(Calendar.DAY_OF_MONTH);
		return calendar;
	}

	@Test
	void godModeStopsDamageAndHunger() throws Exception {
		start("staff: [Gina]");
		assertShows(run("join Gina", "Gina /god on", "Gina chat hi", "Gina damage", "Gina hunger", "Gina /god off", "Gina damage", "Gina hunger"),
				"[Gina] §6God Mode §aenabled§6 for Gina", "Damage cancelled.", "Hunger cancelled.",
				"[Gina] §6God Mode §cdisabled§6 for Gina", "Damage taken.", "Hunger taken.");
		// God mode is off again here, so the damage listener must leave a cancel set before it
		// runs in place rather than clear it.
		EntityDamageEvent cancelledElsewhere = new EntityDamageEvent(server.getPlayer("Gina"), EntityDamageEvent.DamageCause.CUSTOM, 1);
		cancelledElsewhere.setCancelled(true);
		server.callEvent(cancelledElsewhere);
		assertTrue(cancelledElsewhere.isCancelled(), "a cancel set by another listener stands");
		// A bare line runs as the console; after the refusal, PluginCommand prints the usage
		// because the executor returned false.
		assertShows(run("/god on"), "[console] §4Only players can toggle God Mode!", "[console] /god on|off");
	}

	@Test
	void clearEmptiesTheInventory() throws Exception {
		start("");
		assertShows(run("join Cleo", "Cleo pickup stone", "Cleo state", "Cleo /clear", "Cleo state"),
				"inventory [STONE]", "[Cleo] §6Cleared all inventory items from Cleo", "inventory []");
	}

	@Test
	void nicknameIsSavedAndRemoved() throws Exception {
		start("");
		// The test expects "&b" to become a § colour code with "§f~" in front of it, and /clear to
		// use the new display name.
		assertShows(run("join Nia", "Nia /nickname &bNi x", "Nia /clear"),
				"[Nia] §aYou have changed your nickname to §f~§bNi x", "Cleared all inventory items from §f~§bNi x§6!");
		assertShows(configFile(), "Nia: §f~§bNi x");
		assertShows(run("Nia /nickname off", "Nia /nickname"),
				"[Nia] §2You have successfully removed your nickname.", "[Nia] §cYou did not specify a nickname!");
		// After "off", the account name maps to itself rather than being removed.
		assertShows(configFile(), "Nia: Nia");
	}

	@Test
	void walkspeedAndFlyspeedTakeTheSteps() throws Exception {
		start("");
		// Steps divide by ten: walk speed 3 gives 0.3 and fly speed 10 gives 1.0.
		assertShows(run("join Walt", "Walt /walkspeed 3", "Walt /flyspeed 10", "Walt state"),
				"[Walt] §bSet walk speed to 3!", "[Walt] §bFly speed set to 10!",
				"fly speed 1.0, walk speed 0.3");
		// A step of 11 and a missing argument are both refused, and the speeds keep their earlier
		// values.
		assertShows(run("Walt /walkspeed 11", "Walt /flyspeed", "Walt state"),
				"§8Invalid walk speed!", "§8Please specify a fly speed!", "fly speed 1.0, walk speed 0.3");
	}

	@Test
	void flyTogglesFlight() throws Exception {
		start("");
		assertShows(run("join Flo", "Flo /fly on", "Flo state", "Flo /fly off", "Flo state", "Flo /fly"),
				"[Flo] §6Fly mode has been §aenabled§6 for Flo", "flight allowed true",
				"[Flo] §6Fly mode has been §cdisabled§6 for Flo", "flight allowed false", "[Flo] /fly on|off");
	}

	@Test
	void hiGreetsFromAdminsByAccountName() throws Exception {
		start("admin: [Hal]\nowners: [Hal]");
		// A missing target and an unknown one, Ghost, give the same reply; Newt is in no admin
		// list and is refused.
		assertShows(run("join Hal", "join Newt", "Hal chat hi", "Hal /hi Newt", "Hal /hi", "Hal /hi Ghost", "Newt /hi Hal"),
				"[Newt] §6Hello from §f[§3Owner§f]§r Hal§r", "[Hal] §4You did not specify a player.", "[Hal] §4You did not specify a player.",
				"[Newt] §4You cannot say hello to any new players this way.");
	}

	@Test
	void contactListsStaff() throws Exception {
		start("");
		assertShows(run("join Cora", "Cora /contact", "Cora /contact staff", "Cora /contact staff ironbadger", "/contact"),
				"[Cora] §aWelcome to the Administration Contact System!", "[Cora] /contact [staff",
				"[Cora] §d/contact staff ironbadger: IronBadger", "§6Position on Server: Prefect",
				"[console] §4Only Players can access the admin contact system!");
	}

	@Test
	void christmasChestIsClaimedOnceOnChristmas() throws Exception {
		start("staff: [Chris]");
		Calendar christmasEve = december(24);
		Calendar christmas = december(25);
		// Closing the static mock at the end of the try restores the real Calendar.getInstance for
		// later tests.
		try (MockedStatic<Calendar> calendar = mockStatic(Calendar.class)) {
			calendar.when(Calendar::getInstance).thenReturn(christmasEve);
			assertShows(run("join Chris", "Chris /christmaschest"), "[Chris] §4It is not time to claim the christmas chest yet!");
			calendar.when(Calendar::getInstance).thenReturn(christmas);
			assertShows(run("Chris /christmaschest", "Chris chat hi", "Chris /christmaschest"),
					"[server] CONSOLE runs: give Chris chest 1 0 {BlockEntityTag: { Items: [ { id: 310,",
					"[Chris] §4You have already clamed your Christmas Chest.");
		}
		assertShows(configFile(), "CCGiven:\n- Chris");
	}

	@Test
	void pluginInstructionsExplainRanks() throws Exception {
		start("");
		assertShows(run("join Pia", "Pia /plugininstructions", "/plugininstructions"),
				"[Pia] §6MultiPugin Instructions", "use the config.yml file", "[console] §6MultiPugin Instructions");
	}

	@Test
	void rankChangeByOwnersMovesPlayersBetweenLists() throws Exception {
		start("owners: [Otto]\nstaff: [Sam]");
		assertShows(run("join Otto", "Otto chat hi", "Otto /rankchange Bob default staff", "Otto /rankchange Sam staff ops", "Otto /rankchange Bob",
				"join Bob", "Bob /rankchange Bob staff owners"),
				"[Otto] §cError: You need to enter", "[Otto] /rankchange PLAYER FROMRANK TORANK",
				"[Bob] §4Only Server Administrators can chnge player ranks.");
		// YAML keeps insertion order, so ops, the key that the rank change created, is saved last,
		// and Sam leaves staff while Bob joins it.
		assertShows(configFile(), "owners:\n- Otto\nstaff:\n- Bob\nops:\n- Sam\n");
	}

	@Test
	void blockBreakingIsLimited() throws Exception {
		start("admin: [Ada]");
		// Ben holds no rank, so bedrock is refused with a message; Ada is an admin, so bedrock
		// still stays but no message is shown.
		assertShows(run("join Ben", "Ben break dirt", "Ben break wood", "Ben break bedrock"),
				"The dirt block broke.", "The wood block broke.", "[Ben] §4You can only break the following blocks", "The bedrock block stays.");
		String admin = run("join Ada", "Ada break bedrock");
		assertShows(admin, "The bedrock block stays.");
		assertFalse(admin.contains("You can only break"));
	}

	@Test
	void chatTagsRankedNamesAndFiltersOthers() throws Exception {
		start("owners: [Owen]\nstaff: [Owen, Stu]\nadmin: [Owen]");
		// Owen's "&a" is turned into a colour code while Ulla's is not; Ulla's "Scrap it" is
		// cancelled before anyone sees it, yet Owen's "crap" is sent.
		String chat = run("join Owen", "join Ulla", "Owen chat &ahi", "Ulla chat &ahey", "Ulla chat Scrap it", "Owen chat crap");
		assertShows(chat, "[Owen] <§f[§cStaff§f]§r Owen§r> §ahi", "[Ulla] <§f[§cStaff§f]§r Owen§r> §ahi", "[Owen] <Ulla> &ahey",
				"[Ulla] §4You shan't say that on the server.", "[Ulla] <§f[§cStaff§f]§r Owen§r> crap");
		assertFalse(chat.contains("Scrap it"));
	}

	@Test
	void joinGreetsByNickname() throws Exception {
		// The config key Jo holds a nickname, so the welcome uses it; Jan has no such key and is
		// greeted by account name.
		start("Jo: §f~Joey");
		assertShows(run("join Jo", "join Jan"),
				"[Jo] §6Welcome, §f~Joey§6 to ", "[Jan] §6Welcome, Jan to the server!");
	}
}
