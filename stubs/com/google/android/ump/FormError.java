/* Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform): consent is not required and ads may be requested. */
package com.google.android.ump;

/** A consent form error; this stand-in never raises one. */
public final class FormError {
}
