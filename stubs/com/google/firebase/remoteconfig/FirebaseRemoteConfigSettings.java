/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): holds only the values given by setDefaultsAsync; the fetch completes at once. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * The interval is ignored; nothing is fetched.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
