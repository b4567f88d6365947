/* Stand-in for the consent internals of the Google User Messaging Platform SDK that SplashActivity calls (the SDK ships them obfuscated). */
package consentcallback;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The update success listener: shows the consent form if one is required, then calls the listener. */
public final class ConsentStatusCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final Activity activity;
    private final Function1<? super FormError, Unit> listener;

    public ConsentStatusCallback(Activity activity, Function1<? super FormError, Unit> listener, int kind, ConsentInfo info) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::invoke);
    }
}
