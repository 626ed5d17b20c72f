/*
 * Runs each MenuJobs body as a JUnit test through Boot, inside the MIDlet's class loader; any
 * Throwable from Boot.call fails the test.
 */
package com.app.blackjack;

import org.junit.Test;

import com.app.engine.Boot;

public class MenuTest {
	/**
	 * The body is named by a string, so renaming a MenuJobs method needs the same change here.
	 */
	private static void run(String body) throws Throwable {
		Boot.call("com.app.blackjack.MenuJobs", body);
	}

	@Test
	public void firstStart() throws Throwable {
		run("firstStart");
	}

	@Test
	public void name() throws Throwable {
		run("name");
	}

	@Test
	public void highScores() throws Throwable {
		run("highScores");
	}

	@Test
	public void options() throws Throwable {
		run("options");
	}

	@Test
	public void language() throws Throwable {
		run("language");
	}

	@Test
	public void texts() throws Throwable {
		run("texts");
	}

	@Test
	public void help() throws Throwable {
		run("help");
	}

	@Test
	public void credits() throws Throwable {
		run("credits");
	}

	@Test
	public void play() throws Throwable {
		run("play");
	}
}
