/*
 * Wraps one RMS record store whose records each hold a UTF string followed by an int. Call open
 * first, then either readRecords alone, which leaves the last record's pair in name and count, or
 * allocate followed by readRecords, which copies every record into the names and scores arrays;
 * close ends the session. Every RMS and I/O error is swallowed, so failures show only as unchanged
 * fields.
 */
package com.app.game.screen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

// Record store of name/score entries.
public final class SaveStore {

    private String[] names;
    private String name;
    private RecordStore store;
    private boolean loaded;
    private boolean opened;
    private int[] scores;
    private int recordCount;
    private int count;

    public SaveStore() {
        count = 0;
        recordCount = 0;
        opened = false;
        loaded = false;
        store = null;
    }

    /**
     * Creates the store if it is missing; opened is set only on success, and close checks it.
     */
    public final void open(String storeName) {
        try {
            store = RecordStore.openRecordStore(storeName, true);
            opened = true;
        } catch (RecordStoreFullException e) {
        } catch (RecordStoreNotFoundException e) {
        } catch (RecordStoreException e) {
        }
    }

    public final String getName() {
        return name;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Sizes both arrays one past the record count and switches readRecords into array mode, even
     * if counting failed.
     */
    public final void allocate() {
        try {
            names = new String[store.getNumRecords() + 1];
            scores = new int[store.getNumRecords() + 1];
        } catch (RecordStoreNotOpenException e) {
        }
        loaded = true;
    }

    /**
     * Writes the name with writeUTF and then the score with writeInt, the layout readRecords
     * expects; any failure is dropped without report.
     */
    public final void append(String playerName, int score) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        byte[] bytes;
        try {
            dos.writeUTF(playerName);
            dos.writeInt(score);
            dos.flush();
            bytes = baos.toByteArray();
            store.addRecord(bytes, 0, bytes.length);
            baos.reset();
            dos.close();
            baos.close();
        } catch (IOException e) {
        } catch (Exception e) {
        }
    }

    /**
     * Reads ids 1 to getNumRecords, so it expects ids to run contiguously from 1. Each record is
     * copied into one 50-byte buffer and read back through the same stream after reset returns it
     * to the start; a longer record makes getRecord throw, and the catch ends the loop.
     */
    public final void readRecords() {
        try {
            byte[] bytes = new byte[50];
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            DataInputStream dis = new DataInputStream(bais);
            if (!loaded) {
                for (int i = 1; i <= store.getNumRecords(); i++) {
                    store.getRecord(i, bytes, 0);
                    name = dis.readUTF();
                    count = dis.readInt();
                    bais.reset();
                    dis.close();
                    bais.close();
                }
            } else {
                for (int i = 1; i <= store.getNumRecords(); i++) {
                    store.getRecord(i, bytes, 0);
                    names[i - 1] = dis.readUTF();
                    scores[i - 1] = dis.readInt();
                    bais.reset();
                    dis.close();
                    bais.close();
                }
            }
        } catch (Exception e) {
        }
    }

    public final void delete(String storeName) {
        try {
            RecordStore.deleteRecordStore(storeName);
        } catch (RecordStoreNotFoundException e) {
        } catch (RecordStoreException e) {
        }
    }

    public final void close() {
        if (opened) {
            try {
                store.closeRecordStore();
            } catch (RecordStoreNotOpenException e) {
            } catch (RecordStoreException e) {
            }
        }
    }

    /**
     * Returns 0 when the store was never opened or is closed.
     */
    public final int getRecordCount() {
        recordCount = 0;
        try {
            if (store != null) {
                recordCount = store.getNumRecords();
            }
        } catch (RecordStoreNotOpenException e) {
        }
        return recordCount;
    }

    public final String[] getNames() {
        return names;
    }

    public final int[] getScores() {
        return scores;
    }

    public final RecordStore getStore() {
        return store;
    }
}
