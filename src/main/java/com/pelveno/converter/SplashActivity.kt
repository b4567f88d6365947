package com.pelveno.converter

import com.common.base.BaseActivity

import app.feedback.FeedbackTextLambda

import consentcallback.ConsentStatusCallback

import app.core.DeviceIdentity
import app.core.FeedbackComposableSingletons

import consent.ConsentInfo
import consent.ConsentInfoProvider
import consent.ConsentManager
import consent.ConsentUpdateTask
import consent.TaskExecutor

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters

import jpgtopdf.pdftojpg.pdfconverter.R

class SplashActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun putDeviceId() {
        DeviceIdentity.getDeviceInfo(this)!!
        // The id is cast as nullable, so a missing id becomes an empty Device-Id header instead of
        // failing.
        val deviceId = DeviceIdentity.getDeviceInfo(this)!!.deviceId as String?
        FeedbackComposableSingletons.headers["Device-Id"] = deviceId ?: ""
    }


    override fun requestAdConsent() {
        val consentListener = FeedbackTextLambda(this, 1)
        val requestParameters = ConsentRequestParameters.Builder().build()
        // Both casts throw ClassCastException if the provider or its value is of another type.
        val consentInfo = (ConsentManager.getInstance(this).consentInfoProvider as ConsentInfoProvider).get() as ConsentInfo
        val onSuccess = ConsentStatusCallback(this, consentListener, 6, consentInfo)
        // Success and failure callbacks share the same listener, so either outcome reaches it.
        val onFailure = ConsentInformation.OnConsentInfoUpdateFailureListener { consentListener(it) }
        // Mark the update as requested before the task is queued
        synchronized(consentInfo.lock) {
            consentInfo.updateRequested = true
        }
        val manager = consentInfo.manager
        val updateTask = ConsentUpdateTask(manager, this, requestParameters, onSuccess, onFailure)
        (manager.executor as TaskExecutor).execute(updateTask)
    }
}
