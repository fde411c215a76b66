/*
 * Creates the series_channel_name table with an index on page_id and target_app_id. Separately, it
 * runs SeriesChannelNameDao.syncForApp on a background thread inside a database session.
 */
package app.database.migration;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import dao.SeriesChannelNameDao;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.schedulers.Schedulers;
import logging.ErrorLogger;
import session.DbSession;
import session.DbSessionManager;

public class SeriesChannelNameMigration {
    public static void createSeriesChannelNameTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE series_channel_name(" +
                "page_id INTEGER DEFAULT 0," +
                "target_app_id INTEGER DEFAULT 0," +
                "name_text TEXT DEFAULT '')");
        database.execSQL("CREATE INDEX tbl_series_channel_name_pi_tai ON series_channel_name("
                + "page_id," +
                "target_app_id)");
    }

    // 打开数据库会话并交给 DAO 处理当前应用的频道名称，异常只记录，最后关闭会话
    private static void syncChannelNames(CompletableEmitter emitter) {
        // The session comes from the shared DbSessionManager instance, and the same instance
        // closes it.
        DbSession session = DbSessionManager.getInstance().openSession();
        try {
            // DAO exceptions are caught below, so they do not reach the error consumer given in
            // scheduleChannelNameSync.
            SeriesChannelNameDao.syncForApp(session, 1492998588);
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        } finally {
            DbSessionManager.getInstance().closeSession();
        }
    }

    // 完成回调，空操作
    private static void doNothing() {

    }

    // 在 IO 线程上执行 syncChannelNames
    @SuppressLint("CheckResult")
    public static void scheduleChannelNameSync() {
        // Returns at once and the work runs later on an IO thread, so callers cannot assume the
        // names are written. The returned Disposable is dropped, which is what the CheckResult
        // suppression covers.
        Completable.create(SeriesChannelNameMigration::syncChannelNames)
                .subscribeOn(Schedulers.io())
                .subscribe(SeriesChannelNameMigration::doNothing, ErrorLogger::log);
    }
}
