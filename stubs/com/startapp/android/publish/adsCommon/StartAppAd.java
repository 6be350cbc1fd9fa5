// Stand-in for StartApp's StartAppAd.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void disableSplash() {
    }

    /**
     * Shows nothing, unlike StartApp.
     */
    public static void showAd(Context context) {
    }
}
