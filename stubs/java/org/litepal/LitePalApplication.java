package org.litepal;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for LitePal's application class, which no registry serves: named in the manifest, it
 * opens the app's database for DataSupport.
 */
public class LitePalApplication extends Application {

    public static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = openOrCreateDatabase("litepal.db", MODE_PRIVATE, null);
    }
}
