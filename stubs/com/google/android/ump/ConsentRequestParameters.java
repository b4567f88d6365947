/* Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform): consent is not required and ads may be requested. */
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
