package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's AdRequest (an ad service, not rebuilt here). There is no ad network here,
 * so every request fails as the real SDK does offline: later, on the main thread.
 */
public class AdRequest {

    static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** Tells the listener that is set when the answer comes that no ad could be loaded. */
    interface ListenerSource {
        AdListener listener();
    }

    static void failLater(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
