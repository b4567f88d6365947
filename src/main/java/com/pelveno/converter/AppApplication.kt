/*
 * Sets up shared state before any screen runs. attachBaseContext stores the application in
 * AppHolder and reads package and device info. onCreate then initializes MMKV, hands its default
 * instance to AppStorage, starts the ad SDK and fills the feedback header map with app, build and
 * locale values.
 */
package com.pelveno.converter

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.tencent.mmkv.MMKV

import java.util.Locale

import jpgtopdf.pdftojpg.pdfconverter.R

import app.core.AppHolder
import app.core.AppStorage
import app.core.DeviceIdentity
import app.core.FeedbackComposableSingletons
import ads.AdSdkInitializer

class AppApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Assigned right after super.attachBaseContext, before the AppHolder.getContext() call on
        // the next line.
        AppHolder.applicationContext = this
        val context = AppHolder.getContext()
        context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES)
        DeviceIdentity.getDeviceInfo(this)!!
        DeviceIdentity.getDeviceInfo(this)!!
    }

    override fun onCreate() {
        super.onCreate()
        //mmkv
        MMKV.initialize(this)
        // defaultMMKV needs MMKV to be initialized first, which sets the order of these two lines.
        AppStorage.mKv = MMKV.defaultMMKV();
        //初始化广告sdk
        AdSdkInitializer.initializeAds(this)
        //意见反馈
        FeedbackComposableSingletons.headers.put("AppId", "YOUR_FEEDBACK_APP_ID")
        // The app name comes from string resources; the other identity values are fixed strings.
        FeedbackComposableSingletons.headers.put("AppName", resources.getString(R.string.app_name))
        FeedbackComposableSingletons.headers.put("PkgName", "jpgtopdf.pdftojpg.pdfconverter")
        FeedbackComposableSingletons.headers.put("Version", "1.5.3")
        FeedbackComposableSingletons.headers.put("Os", "Android")
        // The remaining headers describe the device from Build fields.
        FeedbackComposableSingletons.headers["OsVersion"] = Build.VERSION.RELEASE
        FeedbackComposableSingletons.headers["Brand"] = Build.BRAND
        FeedbackComposableSingletons.headers["Model"] = Build.MODEL
        // A null locale records Unknown for both language and country.
        val locale: Locale? = getCurrentLocale(this)
        FeedbackComposableSingletons.headers["Language"] = locale?.language ?: "Unknown"
        FeedbackComposableSingletons.headers["Country"] = locale?.country ?: "Unknown"
    }

    /**
     * 获取当前系统的语言设置
     * @param context 上下文对象
     * @return 返回一个 Locale 对象，表示当前的语言和地区设置
     */
    private fun getCurrentLocale(context: Context): Locale? {
        val res = context.resources
        val conf = res.configuration
        // From Android N the configuration holds a locale list, and entry 0 is the primary one. Older
        // versions expose a single locale field.
        val locale: Locale? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.locales[0]
        } else {
            conf.locale
        }
        return locale
    }
}
