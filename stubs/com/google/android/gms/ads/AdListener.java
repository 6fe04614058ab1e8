// Stand-in for the ad service's listener: InterstitialAd calls onAdClosed when a shown ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
