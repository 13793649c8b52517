package app.holder;

import app.inject.AutoConnectToggleEvent;

import app.barcode.TrialMapper;

import androidx.room.G;

/**
 * Holds one database together with the cache and scheduler created alongside it.
 */
public final class DatabaseHolder {
    public final G database;
    public final TrialMapper cache = new TrialMapper(9);
    public final AutoConnectToggleEvent scheduler;

    public DatabaseHolder(G db) {
        this.database = db;
        // Created after the database is set, since it receives this holder.
        scheduler = new AutoConnectToggleEvent(16, this);
    }
}
