/*
 * Creates the rel_web_url_series table and its index on web_url_id, series_id, service_id and
 * service_type. The table comes either with the app fields or as a base table that addAppFields
 * widens later.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class RelWebUrlSeriesMigration {
    /**
     * A fresh table defaults app_id to 1492998588, whereas addAppFields adds app_id with default
     * 0. Rows upgraded that way therefore read 0.
     */
    public static void createTableWithAppFields(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE rel_web_url_series(" +
                "web_url_id INTEGER DEFAULT 0," +
                "series_id INTEGER DEFAULT 0," +
                "web_order INTEGER DEFAULT 0," +
                "service_type INTEGER DEFAULT 0," +
                "service_id INTEGER DEFAULT 0," +
                "series_secondary_status INTEGER DEFAULT 0," +
                "app_id INTEGER  DEFAULT 1492998588)");
        database.execSQL("CREATE INDEX tbl_rel_web_url_series_id_ty_or_st_si" +
                " ON rel_web_url_series(" +
                "web_url_id," +
                "series_id," +
                "service_id," +
                "service_type)");
    }

    /**
     * Base five-column table. Like the full version, it throws if rel_web_url_series already
     * exists.
     */
    public static void createBaseTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE rel_web_url_series(" +
                "web_url_id INTEGER DEFAULT 0," +
                "series_id INTEGER DEFAULT 0," +
                "web_order INTEGER DEFAULT 0," +
                "service_type INTEGER DEFAULT 0," +
                "service_id INTEGER DEFAULT 0)");
        database.execSQL("CREATE INDEX tbl_rel_web_url_series_id_ty_or_st_si" +
                " ON rel_web_url_series(" +
                "web_url_id," +
                "series_id," +
                "service_id," +
                "service_type)");
    }

    public static void addAppFields(SQLiteDatabase database) {
        // Both columns must be absent, since ALTER TABLE ADD throws on a duplicate name.
        database.execSQL("ALTER TABLE rel_web_url_series ADD app_id INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE rel_web_url_series ADD series_secondary_status INTEGER DEFAULT 0");
    }
}
