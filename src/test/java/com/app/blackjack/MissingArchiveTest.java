package com.app.blackjack;

import org.junit.Test;

import com.app.engine.Boot;

/** Its own JVM: a loading error stays recorded for the rest of the run. */
public class MissingArchiveTest {
	@Test
	public void missingArchiveShowsErrorCode() throws Throwable {
		Boot.call("com.app.blackjack.LoadJobs", "missingArchiveShowsErrorCode");
	}
}
