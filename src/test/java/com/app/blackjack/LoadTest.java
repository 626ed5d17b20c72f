/*
 * Runs LoadJobs.bothSetsLoadEachTime through Boot, inside the MIDlet's class loader.
 */
package com.app.blackjack;

import org.junit.Test;

import com.app.engine.Boot;

public class LoadTest {
	@Test
	public void bothSetsLoadEachTime() throws Throwable {
		Boot.call("com.app.blackjack.LoadJobs", "bothSetsLoadEachTime");
	}
}
