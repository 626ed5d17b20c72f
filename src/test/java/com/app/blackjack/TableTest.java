/*
 * Runs each TableJobs body by name through Boot, inside the MIDlet's class loader. TableJobs seeds
 * a player name and three high scores in its static initializer before any body runs.
 */
package com.app.blackjack;

import org.junit.Test;

import com.app.engine.Boot;

public class TableTest {
	/**
	 * The body name is a plain string, so a misspelt or renamed one only fails when the test runs.
	 */
	private static void run(String body) throws Throwable {
		Boot.call("com.app.blackjack.TableJobs", body);
	}

	@Test
	public void bet() throws Throwable {
		run("bet");
	}

	@Test
	public void handTiePaysInMode0() throws Throwable {
		run("handTiePaysInMode0");
	}

	@Test
	public void tieLosesInMode1ThenQuit() throws Throwable {
		run("tieLosesInMode1ThenQuit");
	}

	@Test
	public void hitOver21Loses() throws Throwable {
		run("hitOver21Loses");
	}

	@Test
	public void blackjackWins() throws Throwable {
		run("blackjackWins");
	}

	@Test
	public void lossAtZero() throws Throwable {
		run("lossAtZero");
	}

	@Test
	public void pauseSaveLoad() throws Throwable {
		run("pauseSaveLoad");
	}

	@Test
	public void timeLimit() throws Throwable {
		run("timeLimit");
	}
}
