// Stand-in for Meta's Audience Network SDK start-up: there is no ad network to reach.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the SDK starts its initialization.
     */
    public static void initialize(Context context) {
    }
}
