package com.app.blackjack;

import org.junit.Test;

import com.app.engine.Boot;

/** Exit ends the MIDlet, so it runs in a JVM of its own. */
public class ExitTest {
	@Test
	public void exit() throws Throwable {
		Boot.call("com.app.blackjack.MenuJobs", "exit");
	}
}
