package com.quarolix.royaldisawarking.halper;

import android.content.Context;
import android.provider.Settings;

/**
 * The game times are checked against the device clock, so play is allowed only while the
 * device takes its date and time from the network.
 */
public class CheckTime {
    Context context;

    public CheckTime(Context context) {
        this.context = context;
    }

    public boolean SettingCheck() {
        // AUTO_TIME is 1 when the network time is on. If the setting is absent, the default 0
        // counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }
}
