package config;

import android.content.Context;
import appstate.AppContext;

/** Settings such as the servers' base URLs ("base_url"), kept in the SharedPreferences file "settings". */
public class SettingsStore {
    public String getString(String key) {
        // Needs AppContext.application set first; missing keys read as an empty string.
        return AppContext.application.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, "");
    }
}
