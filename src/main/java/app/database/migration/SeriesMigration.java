/*
 * Creates the series table with indexes on series_id and series_page_id, plus ALTER TABLE steps
 * that add newer columns to an older series table. createSeriesPageIndex is public so an upgrade
 * can build the page index once series_page_id exists.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class SeriesMigration {
    /**
     * Needs the series_page_id column, so on an upgraded table it must run after
     * addIntroAndPageIdColumns or CREATE INDEX throws.
     */
    public static void createSeriesPageIndex(SQLiteDatabase database) {
        database.execSQL("CREATE INDEX tbl_series_pi ON series(" +
                "series_page_id)");
    }

    /**
     * Every column that the add methods add is already here, so those methods apply only to older
     * tables. Calling createSeriesPageIndex again after this throws, because tbl_series_pi already
     * exists.
     */
    public static void createSeriesTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE series(" +
                "series_id INTEGER DEFAULT 0," +
                "series_app_id INTEGER DEFAULT 0," +
                "series_identifier TEXT DEFAULT ''," +
                "series_company_id INTEGER DEFAULT 0," +
                "series_company_identifier TEXT DEFAULT ''," +
                "series_name TEXT DEFAULT ''," +
                "series_short_name TEXT DEFAULT ''," +
                "series_type INTEGER DEFAULT 0," +
                "series_cover TEXT DEFAULT ''," +
                "series_book_id TEXT DEFAULT ''," +
                "series_sell_status INTEGER DEFAULT 0," +
                "series_current_price REAL DEFAULT 0," +
                "series_original_price REAL DEFAULT 0," +
                "series_url TEXT DEFAULT ''," +
                "series_channel_cover TEXT DEFAULT ''," +
                "series_thumb TEXT DEFAULT ''," +
                "update_time INTEGER DEFAULT 0," +
                "series_valid_period INTEGER DEFAULT 0," +
                "series_intro TEXT DEFAULT ''," +
                "series_page_id INTEGER DEFAULT 0," +
                "secondary_status INTEGER DEFAULT 0," +
                "cover_show_status INTEGER DEFAULT 0)");
        database.execSQL("CREATE INDEX tbl_series_si ON series(" +
                "series_id)");
        createSeriesPageIndex(database);
    }

    /**
     * Each add method expects its column to be absent. ALTER TABLE ADD throws on a duplicate name,
     * so none can succeed on a table from createSeriesTable.
     */
    public static void addValidPeriodColumn(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE series ADD series_valid_period INTEGER DEFAULT 0");
    }

    public static void addSecondaryStatusColumn(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE series ADD secondary_status INTEGER DEFAULT 0");
    }

    public static void addCoverShowStatusColumn(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE series ADD cover_show_status INTEGER DEFAULT 0");
    }

    public static void addIntroAndPageIdColumns(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE series ADD series_intro TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE series ADD series_page_id INTEGER DEFAULT 0");
    }

    public static void addShortNameColumn(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE series ADD series_short_name TEXT DEFAULT ''");
    }

    public static void addAppIdColumn(SQLiteDatabase database) {
        // Existing rows take 1492998588 as series_app_id, while createSeriesTable defaults the
        // column to 0, so upgraded and new rows can differ.
        database.execSQL("ALTER TABLE series ADD series_app_id INTEGER  DEFAULT 1492998588");
    }
}
