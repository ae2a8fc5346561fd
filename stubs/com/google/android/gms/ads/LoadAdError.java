// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served here):
// the stand-in never fails to load, so only tests would create one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
