// Replacement for the PowerPreference library (not served here): the default file is the app's
// SharedPreferences, so values really persist. The Application hands it its Context in onCreate.
package com.preference;

import android.content.Context;

public class PowerPreference {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Preference getDefaultFile() {
        return new Preference(context.getSharedPreferences("default", Context.MODE_PRIVATE));
    }
}
