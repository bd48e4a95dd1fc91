/*
 * Tests compiled installer condition scripts by starting each one in a child JVM through
 * ScriptRunner and checking what it prints and its exit code. The platform is chosen with a system
 * property such as os.name or sun.arch.data.model. run builds the command from the current
 * java.home and classpath, points APPDATA at a shared temporary directory, and collects stdout and
 * stderr together. assertResult expects exactly one "result: X" line and exit code 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each script is started through ScriptRunner in a JVM of its own, as the README starts it: the
// runtime reads the platform once a JVM, so -Dos.name chooses it there.
class ScriptsTest {
	private static final String WINDOWS = "-Dos.name=Windows 10";
	private static final String MAC = "-Dos.name=Mac OS X";
	private static final String LINUX = "-Dos.name=Linux";
	/**
	 * The child writes with println, so the expected text uses the same line separator.
	 */
	private static final String NL = System.lineSeparator();

	/**
	 * The directory is static, so one directory serves every run in the class; the
	 * directory-placement test expects it followed by Lantern.
	 */
	@TempDir
	static Path appData;

	/**
	 * As a record, Run has value equality, so a single assertEquals compares both the output and
	 * the exit code.
	 */
	private record Run(String output, int exitCode) {}

	private static Run run(String property, String... runnerArgs) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				property, "-cp", System.getProperty("java.class.path"), "ScriptRunner"));
		command.addAll(List.of(runnerArgs));
		// Merging stderr into stdout lets exception traces reach the output that the uninstaller
		// test searches.
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().put("APPDATA", appData.toString());
		Process process = builder.start();
		// Output is read to the end before waitFor, so the child cannot stall on a full pipe.
		String output = new String(process.getInputStream().readAllBytes());
		return new Run(output, process.waitFor());
	}

	private static void assertResult(boolean expected, String property, String... runnerArgs) throws Exception {
		// The message is the joined runner arguments, so a failure inside a loop names the script
		// that failed.
		assertEquals(new Run("result: " + expected + NL, 0), run(property, runnerArgs), String.join(" ", runnerArgs));
	}

	@Test
	void sixtyFourBitCheckEndsThe32BitInstaller() throws Exception {
		assertResult(true, "-Dsun.arch.data.model=64", "I4jScript_Internal_1");
		// With a 32-bit data model, the message is printed, finish records exit code 1, and the
		// script still returns false.
		Run run = run("-Dsun.arch.data.model=32", "I4jScript_Internal_1");
		assertEquals("Unfortunately, Lantern requires a 64-bit Mac. Exiting" + NL + "result: false" + NL, run.output());
		assertEquals(1, run.exitCode());
	}

	@Test
	void macOsOnlyConditions() throws Exception {
		for (String script : List.of("I4jScript_Internal_2", "I4jScript_Internal_6", "I4jScript_Internal_7", "I4jScript_Internal_11", "I4jScript_Internal_14")) {
			assertResult(true, MAC, script);
			assertResult(false, WINDOWS, script);
		}
	}

	@Test
	void windowsOnlyConditionsAndTheirNegation() throws Exception {
		for (String script : List.of("I4jScript_Internal_9", "I4jScript_Internal_13", "I4jScript_Internal_15", "I4jScript_Internal_17", "I4jScript_Internal_19")) {
			assertResult(true, WINDOWS, script);
			assertResult(false, LINUX, script);
		}
		assertResult(false, WINDOWS, "I4jScript_Internal_12");
		assertResult(true, LINUX, "I4jScript_Internal_12");
	}

	@Test
	void installationDirectoryLiesInAppData() throws Exception {
		Run run = run(WINDOWS, "I4jScript_Internal_3");
		assertEquals("result: true" + NL + "installation directory: " + new File(appData.toFile(), "Lantern") + NL, run.output());
	}

	@Test
	void elevationIsNeededOnlyOnWindowsBeforeElevation() throws Exception {
		assertResult(true, WINDOWS, "I4jScript_Internal_4");
		assertResult(false, WINDOWS, "I4jScript_Internal_4", "--elevated");
		assertResult(false, MAC, "I4jScript_Internal_4");
	}

	@Test
	void updateConfirmedFollowsItsVariable() throws Exception {
		assertResult(true, LINUX, "I4jScript_Internal_5", "sys.confirmedUpdateInstallation=true");
		// A variable that is not given reaches Boolean.parseBoolean as null, which yields false.
		assertResult(false, LINUX, "I4jScript_Internal_5");
	}

	@Test
	void programGroupEnabledUnlessDisabled() throws Exception {
		assertResult(true, LINUX, "I4jScript_Internal_8");
		assertResult(false, LINUX, "I4jScript_Internal_8", "sys.programGroupDisabled=true");
	}

	@Test
	void uninstallerConditionNeedsUninstallerObjects() throws Exception {
		assertResult(true, WINDOWS, "I4jScript_Internal_20", "--uninstaller");
		// Without --uninstaller the runner hands over installer proxies, so this run is expected
		// to fail with a ClassCastException and a nonzero exit code.
		Run run = run(WINDOWS, "I4jScript_Internal_20");
		assertTrue(run.output().contains("java.lang.ClassCastException"), run.output());
		assertNotEquals(0, run.exitCode());
	}
}
