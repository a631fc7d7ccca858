package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AppBrain's banner view (an ad service, not rebuilt here): it asks for an ad when it
 * is shown, and with no ad network the answer, later on the main thread, is that none was loaded.
 */
public class AppBrainBanner extends FrameLayout {

    private BannerListener bannerListener;

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        boolean shown = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (shown) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (bannerListener != null) {
                        bannerListener.onAdRequestDone(false);
                    }
                }
            });
        }
    }
}
