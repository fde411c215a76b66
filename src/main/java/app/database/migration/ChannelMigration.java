/*
 * Defines the SQLite channel table, its index on channel_location, channel_order and channel_id,
 * and ALTER TABLE steps that add column groups to an older channel table. Private helpers build
 * the CREATE TABLE and CREATE INDEX text once, and both the Android SQLiteDatabase and the
 * SQLCipher SQLiteDatabase run it, so the two get the same schema. Every column added by an add
 * method already appears in channelTableSql. Those methods therefore fit only tables made by an
 * earlier, narrower schema: on a table from createChannelTable each ALTER throws on a duplicate
 * column.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class ChannelMigration {
    /**
     * The index leads with channel_location, so it can serve queries that filter by location and
     * sort by order and then id.
     */
    private static String channelIndexSql() {
        return "CREATE INDEX tbl_channel_l_o_ci ON channel(channel_location,channel_order,channel_id)";
    }

    /**
     * Holds all forty columns of the current schema. The add methods must stay in step with it, so
     * that an upgraded table ends with the same columns as a new one.
     */
    private static String channelTableSql() {
        return "CREATE TABLE channel(" +
                "channel_id INTEGER DEFAULT 0," +
                "channel_company INTEGER DEFAULT 0," +
                "channel_app_id INTEGER DEFAULT 0," +
                "channel_app_identifier TEXT DEFAULT ''," +
                "channel_company_identifier TEXT DEFAULT ''," +
                "channel_name TEXT DEFAULT ''," +
                "channel_show_type INTEGER DEFAULT 0," +
                "channel_show_in_client INTEGER DEFAULT 0," +
                "channel_type INTEGER DEFAULT 0," +
                "channel_order INTEGER DEFAULT 0," +
                "channel_series_id TEXT DEFAULT ''," +
                "channel_location INTEGER DEFAULT 0," +
                "channel_identifier TEXT DEFAULT ''," +
                "channel_page_line_count INTEGER DEFAULT 0," +
                "channel_second_name TEXT DEFAULT ''," +
                "channel_inside_split INTEGER DEFAULT 0," +
                "channel_top_split_phone INTEGER DEFAULT 0," +
                "channel_top_split_pad INTEGER DEFAULT 0," +
                "channel_top_split_pad_land INTEGER DEFAULT 0," +
                "channel_inside_split_phone INTEGER DEFAULT 0," +
                "channel_inside_split_pad INTEGER DEFAULT 0," +
                "channel_inside_split_pad_land INTEGER DEFAULT 0," +
                "view_count INTEGER DEFAULT 0," +
                "view_count_status INTEGER DEFAULT 0," +
                "channel_show_style INTEGER DEFAULT 0," +
                "in_page INTEGER DEFAULT 0," +
                "top_split INTEGER DEFAULT 0," +
                "model_pc INTEGER DEFAULT 0," +
                "model_phone INTEGER DEFAULT 0," +
                "color_phone INTEGER DEFAULT 0," +
                "picture_position INTEGER DEFAULT 0," +
                "logo_phone TEXT DEFAULT ''," +
                "channel_org_id INTEGER DEFAULT 0," +
                "channel_bg_img TEXT DEFAULT ''," +
                "channel_logo TEXT DEFAULT ''," +
                "channel_bg_color INTEGER DEFAULT 0," +
                "channel_view_style INTEGER DEFAULT 0," +
                "channel_cover_radius INTEGER DEFAULT 0," +
                "channel_slide_style INTEGER DEFAULT 0," +
                "channel_json TEXT DEFAULT '')";
    }

    /**
     * The index must run after the table, since CREATE INDEX needs channel to exist. If channel
     * already exists, the first statement throws.
     */
    public static void createChannelTable(SQLiteDatabase database) {
        database.execSQL(channelTableSql());
        database.execSQL(channelIndexSql());
    }

    /**
     * Runs the same two statements against a SQLCipher database, sharing the helpers so plain and
     * encrypted databases get one schema.
     */
    public static void createChannelTableSqlcipher(net.sqlcipher.database.SQLiteDatabase database) {
        database.execSQL(channelTableSql());
        database.execSQL(channelIndexSql());
    }

    public static void addPageLineCountColumn(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_page_line_count INTEGER DEFAULT 0");
    }

    /**
     * Each statement runs separately. If one throws, the ones before it are not undone here, and a
     * rerun fails on the first column that already exists.
     */
    public static void addPageLayoutColumns(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD in_page INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD top_split INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD model_pc INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD model_phone INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD color_phone INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD logo_phone TEXT DEFAULT ''");
    }

    public static void addPicturePositionColumn(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD picture_position INTEGER DEFAULT 0");
    }

    /**
     * Adds the same three columns as addOrgAndLogoColumnsSqlcipher, for the plain Android
     * database.
     */
    public static void addOrgAndLogoColumns(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_org_id INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_bg_img TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE channel ADD channel_logo TEXT DEFAULT ''");
    }

    public static void addViewAndSlideColumns(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_view_style INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_bg_color INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_cover_radius INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_slide_style INTEGER DEFAULT 0");
    }

    /**
     * The phone, pad and pad-land variants of the inside split are not added here;
     * addInsideSplitAndViewColumns adds them.
     */
    public static void addSplitColumns(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_second_name TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE channel ADD channel_inside_split INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_top_split_phone INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_top_split_pad INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_top_split_pad_land INTEGER DEFAULT 0");
    }

    public static void addJsonColumn(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_json TEXT DEFAULT ''");
    }

    public static void addInsideSplitAndViewColumns(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_inside_split_phone INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_inside_split_pad INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_inside_split_pad_land INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD view_count INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD view_count_status INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_show_style INTEGER DEFAULT 0");
    }

    /**
     * SQLCipher copy of addOrgAndLogoColumns. Its SQL is written out again instead of shared, so a
     * change to one must be made in both.
     */
    public static void addOrgAndLogoColumnsSqlcipher(net.sqlcipher.database.SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_org_id INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_bg_img TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE channel ADD channel_logo TEXT DEFAULT ''");
    }

    /**
     * Parameters come in the order appIdentifier, companyIdentifier, companyId, unlike the
     * category migrations. The two String arguments can be swapped without a compile error.
     */
    public static void addCompanyAndAppColumns(SQLiteDatabase database, String appIdentifier, String companyIdentifier, int companyId) {
        // Rows already present take these DEFAULTs, so existing channels get companyId, the given
        // identifiers and the literal 1492998588 as app id.
        database.execSQL("ALTER TABLE channel ADD channel_company INTEGER  DEFAULT " + companyId);
        database.execSQL("ALTER TABLE channel ADD channel_company_identifier TEXT  DEFAULT " + companyIdentifier);
        database.execSQL("ALTER TABLE channel ADD channel_app_id INTEGER  DEFAULT 1492998588");
        database.execSQL("ALTER TABLE channel ADD channel_app_identifier TEXT  DEFAULT " + appIdentifier);
    }

    /**
     * SQLCipher copy of addViewAndSlideColumns, with the same four columns and defaults; a change
     * to one must be made in both.
     */
    public static void addViewAndSlideColumnsSqlcipher(net.sqlcipher.database.SQLiteDatabase database) {
        database.execSQL("ALTER TABLE channel ADD channel_view_style INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_bg_color INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_cover_radius INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE channel ADD channel_slide_style INTEGER DEFAULT 0");
    }
}
