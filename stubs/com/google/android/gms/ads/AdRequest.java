// Stand-in for the ad service's request (the ad SDK is not served by any reachable registry).
// It carries nothing; the game only builds one and hands it to loadAd.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
