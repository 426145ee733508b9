// Stand-in for the GroMore mediation SDK: told once when the config has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
