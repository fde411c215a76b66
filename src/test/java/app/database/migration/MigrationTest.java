package app.database.migration;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    /** The channel columns that no add method adds. */
    private static final String OLD_CHANNEL_TABLE = "CREATE TABLE channel(channel_id INTEGER DEFAULT 0," +
            "channel_name TEXT DEFAULT '',channel_show_type INTEGER DEFAULT 0,channel_show_in_client INTEGER DEFAULT 0," +
            "channel_type INTEGER DEFAULT 0,channel_order INTEGER DEFAULT 0,channel_series_id TEXT DEFAULT ''," +
            "channel_location INTEGER DEFAULT 0,channel_identifier TEXT DEFAULT '')";

    /**
     * Reads every column of every row as a string into one flat list, row by row. Two rows of two
     * columns give four entries in the order r1c1, r1c2, r2c1, r2c2, and no rows give an empty
     * list. The try-with-resources closes the cursor even when reading throws.
     */
    static List<String> query(SQLiteDatabase database, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) values.add(cursor.getString(i));
            }
        }
        return values;
    }

    private static TreeSet<String> columns(SQLiteDatabase database, String table) {
        return new TreeSet<>(query(database, "SELECT name FROM pragma_table_info('" + table + "')"));
    }

    private static TreeSet<String> fullColumns(String table) {
        // Builds a fresh in-memory database on each call and runs onCreate on it directly, so the
        // reference columns come from the new-install schema without touching the app's database
        // file.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).onCreate(database);
        return columns(database, table);
    }

    @Test
    public void newInstallHasAllTablesAndIndexes() {
        // getWritableDatabase runs onCreate on the app's file. android_metadata is left out of the
        // table list because Android adds that table itself.
        SQLiteDatabase database = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals(Arrays.asList("category_child_new", "category_new", "channel", "rel_web_url_series", "series",
                        "series_channel_name"),
                query(database, "SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata' ORDER BY name"));
        assertEquals(Arrays.asList("tbl_category_child_new_id_ci_pi_or", "tbl_category_new_id_ci_or", "tbl_channel_l_o_ci",
                        "tbl_rel_web_url_series_id_ty_or_st_si", "tbl_series_channel_name_pi_tai", "tbl_series_pi", "tbl_series_si"),
                query(database, "SELECT name FROM sqlite_master WHERE type = 'index' ORDER BY name"));
        // These counts fix the targets of the upgrade test: channel's 9 starting columns must
        // reach 40, and series's 15 must reach 22.
        assertEquals(40, columns(database, "channel").size());
        assertEquals(13, columns(database, "category_new").size());
        assertEquals(12, columns(database, "category_child_new").size());
        assertEquals(7, columns(database, "rel_web_url_series").size());
        assertEquals(22, columns(database, "series").size());
        assertEquals(3, columns(database, "series_channel_name").size());
    }

    @Test
    public void baseTablesPlusAddMethodsReachTheFullColumns() {
        // The category table is built twice, with the two add methods in both orders, to show that
        // either order reaches the same columns.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        CategoryMigration.createBaseTable(database);
        // The string arguments are SQL default literals with their quotes included, so two quotes
        // give an empty-string default.
        CategoryMigration.addCompanyAndAppColumns(database, 1, "''", "''");
        CategoryMigration.addCoverColumns(database);
        assertEquals(fullColumns("category_new"), columns(database, "category_new"));
        database.execSQL("DROP TABLE category_new");
        CategoryMigration.createBaseTable(database);
        CategoryMigration.addCoverColumns(database);
        CategoryMigration.addCompanyAndAppColumns(database, 1, "''", "''");
        assertEquals(fullColumns("category_new"), columns(database, "category_new"));

        CategoryChildMigration.createBaseTable(database);
        CategoryChildMigration.addCompanyAndAppColumns(database, 1, "''", "''");
        assertEquals(fullColumns("category_child_new"), columns(database, "category_child_new"));

        RelWebUrlSeriesMigration.createBaseTable(database);
        RelWebUrlSeriesMigration.addAppFields(database);
        assertEquals(fullColumns("rel_web_url_series"), columns(database, "rel_web_url_series"));

        // A hand-written series table with 15 columns; the six add calls below must supply the
        // remaining 7.
        database.execSQL("CREATE TABLE series(series_id INTEGER DEFAULT 0,series_identifier TEXT DEFAULT ''," +
                "series_company_id INTEGER DEFAULT 0,series_company_identifier TEXT DEFAULT '',series_name TEXT DEFAULT ''," +
                "series_type INTEGER DEFAULT 0,series_cover TEXT DEFAULT '',series_book_id TEXT DEFAULT ''," +
                "series_sell_status INTEGER DEFAULT 0,series_current_price REAL DEFAULT 0,series_original_price REAL DEFAULT 0," +
                "series_url TEXT DEFAULT '',series_channel_cover TEXT DEFAULT '',series_thumb TEXT DEFAULT ''," +
                "update_time INTEGER DEFAULT 0)");
        SeriesMigration.addValidPeriodColumn(database);
        SeriesMigration.addSecondaryStatusColumn(database);
        SeriesMigration.addCoverShowStatusColumn(database);
        SeriesMigration.addIntroAndPageIdColumns(database);
        SeriesMigration.addShortNameColumn(database);
        SeriesMigration.addAppIdColumn(database);
        SeriesMigration.createSeriesPageIndex(database);
        assertEquals(fullColumns("series"), columns(database, "series"));
        // The upgrade path must end with only tbl_series_pi on series, while a new install also
        // has tbl_series_si.
        assertEquals(Arrays.asList("tbl_series_pi"), query(database, "SELECT name FROM sqlite_master WHERE tbl_name = 'series'"
                + " AND type = 'index'"));

        database.execSQL(OLD_CHANNEL_TABLE);
        // OLD_CHANNEL_TABLE has 9 columns, so these nine calls together must add 31 columns.
        ChannelMigration.addPageLineCountColumn(database);
        ChannelMigration.addPageLayoutColumns(database);
        ChannelMigration.addPicturePositionColumn(database);
        ChannelMigration.addOrgAndLogoColumns(database);
        ChannelMigration.addViewAndSlideColumns(database);
        ChannelMigration.addSplitColumns(database);
        ChannelMigration.addJsonColumn(database);
        ChannelMigration.addInsideSplitAndViewColumns(database);
        // Unlike the category methods, this one takes the two string literals first and then the
        // int; the last test shows which value lands in which column.
        ChannelMigration.addCompanyAndAppColumns(database, "''", "''", 1);
        assertEquals(fullColumns("channel"), columns(database, "channel"));
    }

    @Test
    public void sqlcipherVariantsGiveTheSameChannelColumns() {
        // The channel table is created through the SQLCipher class on a file. The same file is
        // then opened with Android's SQLiteDatabase, because the SQLCipher object used here offers
        // only execSQL and cannot be queried.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cipher.db");
        net.sqlcipher.database.SQLiteDatabase cipher =
                net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(file.getPath(), "secret", null);
        ChannelMigration.createChannelTableSqlcipher(cipher);
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        assertEquals(fullColumns("channel"), columns(database, "channel"));
        assertEquals(Arrays.asList("tbl_channel_l_o_ci"), query(database, "SELECT name FROM sqlite_master WHERE type = 'index'"));

        // The same two add methods are applied to the 9-column table, once through Android and
        // once through the SQLCipher variants, and each column's name, type and default are
        // compared. dflt_value is the default as SQL text, so the defaults must match exactly.
        SQLiteDatabase android = SQLiteDatabase.create(null);
        android.execSQL(OLD_CHANNEL_TABLE);
        ChannelMigration.addOrgAndLogoColumns(android);
        ChannelMigration.addViewAndSlideColumns(android);
        cipher.execSQL("DROP TABLE channel");
        cipher.execSQL(OLD_CHANNEL_TABLE);
        ChannelMigration.addOrgAndLogoColumnsSqlcipher(cipher);
        ChannelMigration.addViewAndSlideColumnsSqlcipher(cipher);
        assertEquals(query(android, "SELECT name, type, dflt_value FROM pragma_table_info('channel')"),
                query(database, "SELECT name, type, dflt_value FROM pragma_table_info('channel')"));
    }

    @Test
    public void addedAppColumnsGiveExistingRowsTheirDefaults() {
        SQLiteDatabase database = SQLiteDatabase.create(null);
        CategoryMigration.createBaseTable(database);
        database.execSQL("INSERT INTO category_new(category_id) VALUES (1)");
        // Category takes company id, company identifier and app identifier, in that order; 'co'
        // comes back without its quotes as co.
        CategoryMigration.addCompanyAndAppColumns(database, 7, "'co'", "'app'");
        assertEquals(Arrays.asList("7", "co", "1492998588", "app"), query(database, "SELECT category_company_id,"
                + " category_company_identifier, category_app_id, category_app_identifier FROM category_new"));

        CategoryChildMigration.createBaseTable(database);
        database.execSQL("INSERT INTO category_child_new(category_child_id) VALUES (1)");
        CategoryChildMigration.addCompanyAndAppColumns(database, 7, "'co'", "'app'");
        assertEquals(Arrays.asList("7", "co", "1492998588", "app"), query(database, "SELECT category_child_company_id,"
                + " category_child_company_identifier, category_child_app_id, category_child_app_identifier"
                + " FROM category_child_new"));

        database.execSQL(OLD_CHANNEL_TABLE);
        database.execSQL("INSERT INTO channel(channel_id) VALUES (1)");
        // Channel takes app identifier, company identifier and company id, in that order, yet the
        // same four values come back.
        ChannelMigration.addCompanyAndAppColumns(database, "'app'", "'co'", 7);
        assertEquals(Arrays.asList("7", "co", "1492998588", "app"), query(database, "SELECT channel_company,"
                + " channel_company_identifier, channel_app_id, channel_app_identifier FROM channel"));

        RelWebUrlSeriesMigration.createBaseTable(database);
        database.execSQL("INSERT INTO rel_web_url_series(web_url_id) VALUES (1)");
        RelWebUrlSeriesMigration.addAppFields(database);
        // The row added earlier gets 0 in the new app_id column; addAppFields takes no values.
        assertEquals(Arrays.asList("0"), query(database, "SELECT app_id FROM rel_web_url_series"));
    }
}
