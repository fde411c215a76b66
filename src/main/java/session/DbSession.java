/*
 * Wraps one database handle; only the session package can construct one, as
 * DbSessionManager.openSession does.
 */
package session;

import android.database.sqlite.SQLiteDatabase;

public class DbSession {
    private final SQLiteDatabase database;

    DbSession(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
