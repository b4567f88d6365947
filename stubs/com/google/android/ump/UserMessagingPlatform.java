/* Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform): consent is not required and ads may be requested. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import consent.ConsentInfoProvider;
import consent.ConsentManager;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ((ConsentInfoProvider) ConsentManager.getInstance(context).consentInfoProvider).get();
    }

    /** No form is required, so the listener is called at once without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
