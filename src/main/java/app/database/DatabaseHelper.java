/*
 * Defines the app's SQLite database as one file at version 1, and builds every table on first
 * creation by calling the migration classes' create methods in a fixed order. SQLiteOpenHelper
 * calls onCreate from getWritableDatabase or getReadableDatabase only when the file has no schema
 * yet. The tests also call onCreate directly on in-memory databases to get the reference columns
 * of a new install.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.migration.CategoryChildMigration;
import app.database.migration.CategoryMigration;
import app.database.migration.ChannelMigration;
import app.database.migration.RelWebUrlSeriesMigration;
import app.database.migration.SeriesChannelNameMigration;
import app.database.migration.SeriesMigration;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "app.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        // A null cursor factory makes queries return SQLite's default cursor.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        ChannelMigration.createChannelTable(database);
        CategoryMigration.createTableWithCompanyFields(database);
        CategoryChildMigration.createTableWithCompanyFields(database);
        RelWebUrlSeriesMigration.createTableWithAppFields(database);
        SeriesMigration.createSeriesTable(database);
        SeriesChannelNameMigration.createSeriesChannelNameTable(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
