// Stand-in for com.appodeal.ads.Appodeal (Appodeal ads SDK, not served here). No ad network:
// after initialize() every ad type counts as loaded and showable; showing an interstitial
// calls the registered InterstitialCallbacks as a shown-then-closed ad does (posted to the
// main looper). Test hooks: getConsent() and reset().
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;
    public static final int BANNER_VIEW = 64;

    private static volatile boolean initialized;
    private static volatile Boolean consent;
    private static volatile InterstitialCallbacks interstitialCallbacks;

    private Appodeal() {}

    /** Records the consent flag; from then on every ad type is loaded. */
    public static void initialize(Context context, String appKey, int adTypes, boolean consent) {
        Appodeal.consent = consent;
        initialized = true;
    }

    public static boolean isLoaded(int adType) {
        return initialized;
    }

    public static boolean canShow(int adType) {
        return initialized;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    /** False before initialize(); for interstitials posts onInterstitialShown then onInterstitialClosed. */
    public static boolean show(Activity activity, int adType) {
        if (!initialized) return false;
        InterstitialCallbacks callbacks = interstitialCallbacks;
        if ((adType & INTERSTITIAL) != 0 && callbacks != null) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(callbacks::onInterstitialShown);
            main.post(callbacks::onInterstitialClosed);
        }
        return true;
    }

    /** Test hook: the consent flag given to initialize(), or null if it was not called. */
    public static Boolean getConsent() {
        return consent;
    }

    /** Test hook: back to the uninitialised state, no callbacks. */
    public static void reset() {
        initialized = false;
        consent = null;
        interstitialCallbacks = null;
    }
}
