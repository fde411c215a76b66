package dao;

import android.database.sqlite.SQLiteDatabase;

import session.DbSession;

public class SeriesChannelNameDao {
    /**
     * Replaces the app's rows of series_channel_name with one row per page of its series, named
     * after the channel whose id is that page.
     */
    public static void syncForApp(DbSession session, int appId) {
        SQLiteDatabase database = session.getDatabase();
        database.beginTransaction();
        try {
            database.delete("series_channel_name", "target_app_id = ?", new String[]{String.valueOf(appId)});
            database.execSQL("INSERT INTO series_channel_name(page_id, target_app_id, name_text)" +
                    " SELECT DISTINCT series.series_page_id, ?, channel.channel_name" +
                    " FROM series JOIN channel ON channel.channel_id = series.series_page_id" +
                    " WHERE series.series_app_id = ?", new Object[]{appId, appId});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
