/*
 * Drives the app's screens under Robolectric to check how remote config controls ads. The test
 * sets config defaults, starts the main screen, then opens the result or reader screen and checks
 * for a native ad view, or presses back and checks the interstitial's show count. Each test starts
 * with an empty policy and ad cache in a fixed far-west time zone, which is restored afterwards,
 * so daily counts are predictable.
 */
package ads

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.InterstitialAdManager
import app.core.AppStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalmezo.ads.nativead.TemplateView
import com.pelveno.converter.activity.DocListActivity
import com.pelveno.converter.activity.GalleryActivity
import com.pelveno.converter.activity.PdfRenderActivity
import com.pelveno.converter.activity.PdfResultActivity
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.idle
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import jpgtopdf.pdftojpg.pdfconverter.R
import java.io.File
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AdsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The zone in effect before each test, kept so restoreZone can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun freshPolicy() {
        // Resetting both the policy configs and the interstitial cache keeps one test's setup from
        // reaching the next.
        AdDisplayPolicy.adConfigs = HashMap()
        InterstitialAdManager.adCache.clear()
        // Under the POSIX sign convention Etc/GMT+12 is UTC-12, the latest calendar zone. The
        // capping test later switches to UTC+14 to land on the next local day.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** The main screen fetches the remote config; its completion feeds the ad policy. */
    private fun mainScreenWithRemoteConfig(values: Map<String, Any>) {
        // setDefaultsAsync supplies the values the main screen reads as its config. idle then lets
        // the asynchronous completion run.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        Robolectric.buildActivity(DocListActivity::class.java).setup()
        idle()
    }

    /**
     * A minimal bean with type 0, lock state 0, both times 1 and quality 90. Only the name, size,
     * path and uri come from the file.
     */
    private fun doc(file: File) = DocBean(file.name, 0, file.length(), file.path, Uri.fromFile(file), 0, 1L, 1L, 90f)

    private fun resultScreen(): PdfResultActivity {
        val intent = Intent(app, PdfResultActivity::class.java).putExtra("key_result_data", doc(File(app.filesDir, "made.pdf")))
        val activity = Robolectric.buildActivity(PdfResultActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun readerScreen(): PdfRenderActivity {
        // The reader first gets the gallery's required permissions, then a real one-page PDF
        // written with PdfBox that it can open.
        shadowOf(app).grantPermissions(*GalleryActivity.requiredPermissions)
        val file = File(app.filesDir, "read.pdf")
        PDDocument().use { it.addPage(PDPage()); it.save(file) }
        val intent = Intent(app, PdfRenderActivity::class.java).putExtra("key_doc_bean", doc(file))
        val activity = Robolectric.buildActivity(PdfRenderActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun remoteConfigShowsNativeAdInResultScreen() {
        mainScreenWithRemoteConfig(
            mapOf("remote_ad_configs" to """{"native_result_page":{"isEnable":true,"maxShowTimes":-1}}""", "enable_feedback" to true)
        )
        // enable_feedback from the same config ends up in local storage.
        assertTrue(AppStorage.mKv.getBoolean("enable_feedback", false))

        val container = resultScreen().findViewById<FrameLayout>(R.id.flMiddleNative)
        assertEquals(View.VISIBLE, container.visibility)
        val template = container.getChildAt(0) as TemplateView
        assertEquals("Test ad", template.findViewById<TextView>(com.jalmezo.ads.R.id.primary).text.toString())
        assertEquals("Open", template.findViewById<TextView>(com.jalmezo.ads.R.id.cta).text.toString())
    }

    @Test
    fun interstitialOnLeavingIsShownCountedAndCapped() {
        mainScreenWithRemoteConfig(
            mapOf(
                "remote_ad_configs" to """{"back_insert_result_page":{"isEnable":true,"maxShowTimes":1},""" +
                    """"back_insert_pdf_read_page":{"isEnable":true,"maxShowTimes":1}}"""
            )
        )
        val result = resultScreen()
        // Leaving the result screen must finish it and record exactly one showing for its slot.
        result.onBackPressed()
        assertTrue(result.isFinishing)
        assertEquals(1, AdDisplayPolicy.getShowCount("back_insert_result_page"))

        // Daily cap of 1 reached: nothing is loaded, back just closes.
        val again = resultScreen()
        assertTrue(InterstitialAdManager.adCache.isEmpty())
        again.onBackPressed()
        assertTrue(again.isFinishing)
        assertEquals(1, AdDisplayPolicy.getShowCount("back_insert_result_page"))

        // The reader slot keeps its own count, so the result slot's used-up cap does not block it.
        val reader = readerScreen()
        reader.onBackPressed()
        assertTrue(reader.isFinishing)
        assertEquals(1, AdDisplayPolicy.getShowCount("back_insert_pdf_read_page"))

        // The next day (UTC+14 is a day ahead of UTC-12), with the app still running, counts anew.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"))
        // The same instant now falls on the next local day, so the count must follow the default
        // zone at query time and read zero.
        assertEquals(0, AdDisplayPolicy.getShowCount("back_insert_result_page"))
        assertTrue(AdDisplayPolicy.shouldShowAd("back_insert_result_page"))
    }

    @Test
    fun noRemoteValuesMeansNoAdAndBackCloses() {
        mainScreenWithRemoteConfig(emptyMap())
        // Because the check defaults to true, false here means the main screen stored false when
        // no remote value existed.
        assertFalse(AppStorage.mKv.getBoolean("enable_feedback", true))

        val result = resultScreen()
        // No native view is added and nothing is preloaded, and back still closes the screen
        // without recording a showing.
        assertEquals(0, result.findViewById<FrameLayout>(R.id.flMiddleNative).childCount)
        assertTrue(InterstitialAdManager.adCache.isEmpty())
        result.onBackPressed()
        assertTrue(result.isFinishing)
        assertEquals(0, AdDisplayPolicy.getShowCount("back_insert_result_page"))
    }
}
