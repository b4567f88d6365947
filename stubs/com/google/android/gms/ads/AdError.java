/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls. */
package com.google.android.gms.ads;

public abstract class AdError {
    public abstract int getCode();

    public abstract String getMessage();
}
