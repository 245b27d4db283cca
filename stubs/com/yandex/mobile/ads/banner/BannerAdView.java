// Stand-in for the Yandex Mobile Ads banner view (an ad service, not served by any registry
// here): an empty FrameLayout that keeps its place in activity_main and shows no ads.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
