/* Stand-in for the consent internals of the Google User Messaging Platform SDK that SplashActivity calls (the SDK ships them obfuscated). */
package consent;

import com.google.android.ump.ConsentInformation;

/** The consent information: consent is not required, so ads may always be requested. */
public final class ConsentInfo implements ConsentInformation {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentManager manager;

    ConsentInfo(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }
}
