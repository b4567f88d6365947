/* Stand-in for the consent internals of the Google User Messaging Platform SDK that SplashActivity calls (the SDK ships them obfuscated). */
package consent;

import android.content.Context;

/** One per process: holds the consent information and the executor of update requests. */
public final class ConsentManager {
    private static ConsentManager instance;

    public final Object consentInfoProvider = new ConsentInfoProvider(new ConsentInfo(this));
    public final Object executor = new TaskExecutor();

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }
}
