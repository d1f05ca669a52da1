// Stand-in for the AppLovin MAX banner view: no ad network is reachable, so loadAd reports a
// loaded blank ad, and the banner shows as the plain strip the layout gives it.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Runs inside loadAd itself; the SDK calls back later, after a network load.
            listener.onAdLoaded(new MaxAd() {});
        }
    }
}
