/*
 * Stand-in for SQLCipher for Android's SQLiteDatabase, whose native library loads only on a
 * device. It hands the SQL to Android's own SQLite and does not encrypt: the password is ignored.
 */
package net.sqlcipher.database;

public class SQLiteDatabase {
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }
}
