/*
 * Creates the category_new table and its index on category_id, category_channel_id and
 * category_order, either with every column at once or as a base table that two upgrade methods
 * widen. Running createBaseTable, then addCoverColumns and addCompanyAndAppColumns, gives the same
 * thirteen columns as createTableWithCompanyFields, in a different order.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class CategoryMigration {
    /**
     * Full schema for a fresh table. Like createBaseTable, it uses a bare CREATE TABLE, so it
     * throws if category_new already exists.
     */
    public static void createTableWithCompanyFields(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE category_new(" +
                "category_id INTEGER DEFAULT 0," +
                "category_company_id INTEGER DEFAULT 0," +
                "category_company_identifier TEXT DEFAULT ''," +
                "category_app_id INTEGER DEFAULT 0," +
                "category_app_identifier TEXT DEFAULT ''," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT ''," +
                "category_cover_pad TEXT DEFAULT ''," +
                "category_cover_phone TEXT DEFAULT '')");
        database.execSQL("CREATE INDEX tbl_category_new_id_ci_or" +
                " ON category_new(" +
                "category_id," +
                "category_channel_id," +
                "category_order)");
    }

    /**
     * Seven-column base table. addCoverColumns and addCompanyAndAppColumns expect it to exist and
     * to lack their columns, since ALTER TABLE ADD throws on a duplicate column name.
     */
    public static void createBaseTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE category_new(" +
                "category_id INTEGER DEFAULT 0," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT '')");
        database.execSQL("CREATE INDEX tbl_category_new_id_ci_or" +
                " ON category_new(" +
                "category_id," +
                "category_channel_id," +
                "category_order)");
    }

    public static void addCoverColumns(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE category_new ADD category_cover_pad TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE category_new ADD category_cover_phone TEXT DEFAULT ''");
    }

    public static void addCompanyAndAppColumns(SQLiteDatabase database, int companyId, String companyIdentifier, String appIdentifier) {
        // Existing rows read each added column's DEFAULT, so they pick up companyId, the passed
        // identifiers, and the literal 1492998588 as app id.
        database.execSQL("ALTER TABLE category_new ADD category_company_id INTEGER  DEFAULT " + companyId);
        database.execSQL("ALTER TABLE category_new ADD category_company_identifier TEXT  DEFAULT " + companyIdentifier);
        database.execSQL("ALTER TABLE category_new ADD category_app_id INTEGER  DEFAULT 1492998588");
        database.execSQL("ALTER TABLE category_new ADD category_app_identifier TEXT  DEFAULT " + appIdentifier);
    }
}
