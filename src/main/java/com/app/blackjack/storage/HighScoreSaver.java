/*
 * Writes a score over the lowest record in a high-score store when it beats at least one stored
 * score, and marks a new record in GameState; otherwise the store is left as it was.
 */
package com.app.blackjack.storage;

import com.app.game.screen.SaveStore;
import com.app.blackjack.common.GameState;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class HighScoreSaver {

	/** Method to save Record */
	public static void saveHighScore(String fileName, String playerName,
			int score) {
		// Stays 0 when the store has no records; greaterThanRecord then stays false, so nothing is
		// written.
		int recordId = 0;
		boolean greaterThanRecord = false;
		SaveStore recordStore = new SaveStore();
		int lowestRecord = 0;
		int tempVar = 0;
		recordStore.open(fileName);
		recordStore.allocate();
		recordStore.readRecords();

		// finds the lowest score, the first of equal ones; its record gets replaced
		for (int i = 0; i < recordStore.getRecordCount(); i++) {
			int tomatch = (recordStore.getScores())[i];
			for (int j = 0; j < recordStore.getRecordCount(); j++) {
				int current = (recordStore.getScores())[j];
				// With scores 300, 500 and 200, lowestRecord drops to 300 and then 200, leaving
				// recordId 3, since ids here are position plus one.
				if (tomatch >= current
						&& ((recordStore.getScores())[j] < lowestRecord || lowestRecord == 0)) {
					lowestRecord = (recordStore.getScores())[j];
					recordId = j + 1;
				}
			}

		}
		// A score of 250 against 300, 500 and 200 beats only 200, so it replaces record 3; each
		// beaten score sets the same bestScore again.
		for (int i = 0; i < recordStore.getRecordCount(); i++) {
			int tomatch = (recordStore.getScores())[i];
			tempVar = score;
			if (tempVar > tomatch) {
				greaterThanRecord = true;
				GameState.setNewRecord(true);
				GameState.setBestScore(tempVar);
			}
		}
		if (greaterThanRecord) {
			try {

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);
				dos.writeUTF(playerName);
				dos.writeInt(score);
				dos.flush();
				byte[] buffer1 = baos.toByteArray();

				// Record ids are 1-based, matching recordId = j + 1. The listed failures are
				// caught with nothing done, so the store is still closed below.
				recordStore.getStore()
						.setRecord(recordId, buffer1, 0, buffer1.length);
			} catch (IOException ex) {
			} catch (ArrayIndexOutOfBoundsException ex) {
			} catch (InvalidRecordIDException e) {
			} catch (RecordStoreNotOpenException e) {
			} catch (RecordStoreException e) {
			}

		}
		recordStore.close();
	}

}
