/*
 * Splash screen that supplies BaseActivity's layout, device-id and ad-consent hooks. putDeviceId
 * stores the device id in the shared feedback headers. requestAdConsent refreshes consent
 * information through the User Messaging Platform and routes either the form result or the update
 * error to a single FeedbackTextLambda listener.
 */
package com.pelveno.converter

import com.common.base.BaseActivity

import app.feedback.FeedbackTextLambda

import app.core.DeviceIdentity
import app.core.FeedbackComposableSingletons

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import jpgtopdf.pdftojpg.pdfconverter.R

class SplashActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun putDeviceId() {
        DeviceIdentity.getDeviceInfo(this)!!
        // A missing id becomes an empty Device-Id header instead of failing.
        val deviceId = DeviceIdentity.getDeviceInfo(this)!!.deviceId
        FeedbackComposableSingletons.headers["Device-Id"] = deviceId ?: ""
    }


    override fun requestAdConsent() {
        // This same listener instance receives the form callback's value on success or the
        // update's error on failure.
        val consentListener = FeedbackTextLambda(this, 1)
        val requestParameters = ConsentRequestParameters.Builder().build()
        val consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // Once the consent information is up to date, a required form is shown before the
        // listener runs.
        val onSuccess = ConsentInformation.OnConsentInfoUpdateSuccessListener {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { consentListener(it) }
        }
        val onFailure = ConsentInformation.OnConsentInfoUpdateFailureListener { consentListener(it) }
        // The result arrives later through onSuccess or onFailure.
        consentInfo.requestConsentInfoUpdate(this, requestParameters, onSuccess, onFailure)
    }
}
