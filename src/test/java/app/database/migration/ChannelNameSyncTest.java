/*
 * Checks the channel-name sync against a Robolectric database. Each test starts PersonalActivity
 * so that DbSessionManager is set up, opens a session, seeds or breaks tables, runs the sync, and
 * reads the series_channel_name rows back. The io scheduler is swapped for trampoline, so work
 * scheduled there finishes before the next line runs.
 */
package app.database.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bravano.vvportal.personal.PersonalActivity;

import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import session.DbSessionManager;

@RunWith(RobolectricTestRunner.class)
public class ChannelNameSyncTest {
    @Before
    public void start() {
        // This is set before the activity starts, because onCreate already schedules a sync; the
        // after-hook resets it so other tests keep the real io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.buildActivity(PersonalActivity.class).setup();
    }

    @After
    public void resetScheduler() {
        RxJavaPlugins.reset();
    }

    private static SQLiteDatabase openDatabase() {
        // Leaves a session counted as open; each test closes it once at the end, so the manager's
        // count returns to zero.
        return DbSessionManager.getInstance().openSession().getDatabase();
    }

    private static List<String> names(SQLiteDatabase database) {
        // Each row becomes one page/app/name string, sorted by app and then by page; for example,
        // page 10 of app 7 named News gives 10/7/News.
        return MigrationTest.query(database, "SELECT page_id || '/' || target_app_id || '/' || name_text"
                + " FROM series_channel_name ORDER BY target_app_id, page_id");
    }

    @Test
    public void syncReplacesOnlyThisAppsChannelNames() {
        SQLiteDatabase database = openDatabase();
        database.execSQL("INSERT INTO channel(channel_id, channel_name) VALUES (10, 'News'), (20, 'Sport'), (30, 'Music')");
        database.execSQL("INSERT INTO series(series_id, series_app_id, series_page_id) VALUES"
                + " (1, 1492998588, 10), (2, 1492998588, 10), (3, 1492998588, 20), (4, 1492998588, 99), (5, 7, 30)");
        database.execSQL("INSERT INTO series_channel_name VALUES (30, 7, 'Other'), (99, 1492998588, 'Stale')");
        SeriesChannelNameMigration.scheduleChannelNameSync();
        // App 7's row stays untouched, and the two series on page 10 give a single row. Page 99
        // has no channel, so its stale row goes. App 7 sorts first.
        assertEquals(Arrays.asList("30/7/Other", "10/1492998588/News", "20/1492998588/Sport"), names(database));

        database.execSQL("UPDATE channel SET channel_name = 'Weather' WHERE channel_id = 20");
        database.execSQL("UPDATE series SET series_page_id = 30 WHERE series_id IN (1, 2)");
        SeriesChannelNameMigration.scheduleChannelNameSync();
        // Channel 20's new name is picked up, and with series 1 and 2 moved to page 30, page 10's
        // row goes and page 30 appears as Music.
        assertEquals(Arrays.asList("30/7/Other", "20/1492998588/Weather", "30/1492998588/Music"), names(database));
        DbSessionManager.getInstance().closeSession();
    }

    @Test
    public void failedSyncIsLoggedAndItsSessionClosed() {
        SQLiteDatabase database = openDatabase();
        database.execSQL("DROP TABLE series_channel_name");
        ShadowLog.clear();
        // With its table dropped the sync fails, and exactly one error must reach ErrorLogger.
        // Closing the test's own session must then close the shared database, which shows the sync
        // released its session.
        SeriesChannelNameMigration.scheduleChannelNameSync();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorLogger");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).throwable.getMessage().contains("no such table: series_channel_name"));
        DbSessionManager.getInstance().closeSession();
        assertFalse(database.isOpen());
    }
}
