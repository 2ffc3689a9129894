// Stand-in for an outside ad SDK's entry point (an ad service, not rebuilt here): it only logs.
package com.bz.simplesdk.adviewdomestic;

import android.app.Activity;
import android.util.Log;

public class AdViewDomestic {

    public static void run(Activity activity) {
        Log.d("AdViewDomestic", "run " + activity.getClass().getName());
    }
}
