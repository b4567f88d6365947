/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    /**
     * Empty here; the real enum has NOT_READY and READY.
     */
    enum State {}

    State getInitializationState();
}
