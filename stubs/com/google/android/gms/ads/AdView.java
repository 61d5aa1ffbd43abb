/*
 * Stand-in for Google Mobile Ads (play-services-ads), which can't run here: an empty View that
 * keeps the ad's place in a layout and never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
