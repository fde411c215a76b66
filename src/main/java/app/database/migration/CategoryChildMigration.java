/*
 * Builds the SQLite table category_child_new and its index on category_child_id,
 * category_channel_id, category_parent_id and category_order. It does this either in one step with
 * the company and app columns, or as a base table that addCompanyAndAppColumns widens later. Each
 * method runs its statements one after another through execSQL, so if a later statement throws,
 * earlier ones in the same method are not undone here.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class CategoryChildMigration {
    /**
     * Only one of this and createBaseTable can succeed on a database, because both issue a bare
     * CREATE TABLE category_child_new and the second call throws once the table exists.
     */
    public static void createTableWithCompanyFields(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE category_child_new(" +
                "category_child_id INTEGER DEFAULT 0," +
                "category_child_app_id INTEGER DEFAULT 0," +
                "category_child_app_identifier TEXT DEFAULT ''," +
                "category_child_company_id INTEGER DEFAULT 0," +
                "category_child_company_identifier TEXT DEFAULT ''," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_parent_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT '')");
        database.execSQL("CREATE INDEX tbl_category_child_new_id_ci_pi_or" +
                " ON category_child_new(" +
                "category_child_id," +
                "category_channel_id," +
                "category_parent_id," +
                "category_order)");
    }

    /**
     * Same table without the four company and app columns. addCompanyAndAppColumns brings it to
     * the same column set, with those four appended after category_cover_url instead of after
     * category_child_id.
     */
    public static void createBaseTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE category_child_new(" +
                "category_child_id INTEGER DEFAULT 0," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_parent_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT '')");
        database.execSQL("CREATE INDEX tbl_category_child_new_id_ci_pi_or" +
                " ON category_child_new(" +
                "category_child_id," +
                "category_channel_id," +
                "category_parent_id," +
                "category_order)");
    }

    public static void addCompanyAndAppColumns(SQLiteDatabase database, int companyId, String companyIdentifier, String appIdentifier) {
        // SQLite gives rows already in the table each new column's DEFAULT. Existing rows
        // therefore take companyId and the passed identifiers, and the app id column takes the
        // literal 1492998588.
        database.execSQL("ALTER TABLE category_child_new ADD category_child_company_id INTEGER  DEFAULT " + companyId);
        database.execSQL("ALTER TABLE category_child_new ADD category_child_company_identifier TEXT  DEFAULT " + companyIdentifier);
        database.execSQL("ALTER TABLE category_child_new ADD category_child_app_id INTEGER  DEFAULT 1492998588");
        database.execSQL("ALTER TABLE category_child_new ADD category_child_app_identifier TEXT  DEFAULT " + appIdentifier);
    }
}
