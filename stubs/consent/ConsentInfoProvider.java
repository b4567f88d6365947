/* Stand-in for the consent internals of the Google User Messaging Platform SDK that SplashActivity calls (the SDK ships them obfuscated). */
package consent;

public final class ConsentInfoProvider {
    private final ConsentInfo info;

    ConsentInfoProvider(ConsentInfo info) {
        this.info = info;
    }

    public Object get() {
        return info;
    }
}
