/*
 * Shows the personal screen, then sets up the process-wide DbSessionManager from the application
 * context and starts the channel-name sync; the tests reach the database through the manager set
 * up here.
 */
package com.bravano.vvportal.personal;

import android.app.Activity;
import android.os.Bundle;

import app.database.migration.SeriesChannelNameMigration;
import session.DbSessionManager;

import com.ecnup.aXG3Io.R;

public class PersonalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        DbSessionManager.init(getApplicationContext());
        SeriesChannelNameMigration.scheduleChannelNameSync();
    }
}
