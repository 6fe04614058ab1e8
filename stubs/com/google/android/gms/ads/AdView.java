// Stand-in for the ad service's banner view. The ad service is not rebuilt: the view takes the
// banner's place in the layout and shows as a plain box (its background), and loadAd loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
