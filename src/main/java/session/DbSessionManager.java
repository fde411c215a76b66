package session;

import android.content.Context;

import app.database.DatabaseHelper;

/**
 * The process's one manager of database sessions. Sessions share the helper's writable database,
 * which closes when the last open session is closed.
 */
public class DbSessionManager {
    private static DbSessionManager instance;

    private final Context context;
    private final DatabaseHelper helper;
    private int openCount;

    private DbSessionManager(Context context) {
        this.context = context;
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Sets up the manager for the given application; a later call for the same application keeps
     * the one already set up.
     */
    public static synchronized void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new DbSessionManager(applicationContext);
        }
    }

    public static synchronized DbSessionManager getInstance() {
        return instance;
    }

    public synchronized DbSession openSession() {
        DbSession session = new DbSession(helper.getWritableDatabase());
        openCount++;
        return session;
    }

    public synchronized void closeSession() {
        openCount--;
        if (openCount == 0) {
            helper.close();
        }
    }
}
