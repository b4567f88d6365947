/*
 * Drives the Compose feedback screen against a local MockWebServer. Before each test,
 * AppCore.baseUrl is pointed at the server; the test then types text, presses submit, and checks
 * the HTTP request, the latest toast, and whether the activity finishes. stopServer clears baseUrl
 * before shutting the server down, so no later code keeps using this server's address.
 */
package feedback

import android.provider.Settings
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelveno.converter.SplashActivity
import com.pelveno.converter.idle
import com.pelveno.converter.waitFor
import com.pelveno.converter.compose.FeedbackActivity
import core.AppCore
import jpgtopdf.pdftojpg.pdfconverter.R
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class FeedbackTest {
    @get:Rule
    val compose = createAndroidComposeRule<FeedbackActivity>()

    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        AppCore.baseUrl.value = server.url("/").toString().trimEnd('/')
    }

    @After
    fun stopServer() {
        AppCore.baseUrl.value = null
        server.shutdown()
    }

    private fun text(id: Int) = compose.activity.getString(id)

    private fun submit(input: String) {
        // Empty input types nothing, so the field stays empty for the empty-text case.
        if (input.isNotEmpty()) compose.onNode(hasSetTextAction()).performTextInput(input)
        compose.onNodeWithText(text(R.string.pdf_feedback_submit)).performClick()
    }

    @Test
    fun submittedTextArrivesWithHeadersAndScreenCloses() {
        // The 300 ms body delay keeps the request in flight long enough to see the indeterminate
        // progress bar.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok"}""").setBodyDelay(300, TimeUnit.MILLISECONDS))
        // The splash screen puts the Device-Id header, AppApplication the others.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        submit("Great app")
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()

        // takeRequest waits up to five seconds and gives null if nothing arrived, hence the
        // assertNotNull before use.
        val request = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(request)
        assertEquals("POST", request!!.method)
        assertEquals("/api/v1/submitFeedback", request.path)
        assertEquals("""{"content":"Great app"}""", request.body.readUtf8())
        assertEquals("jpgtopdf.pdftojpg.pdfconverter", request.getHeader("PkgName"))
        assertEquals(text(R.string.app_name), request.getHeader("AppName"))
        assertEquals("Android", request.getHeader("Os"))
        // A null ANDROID_ID is expected to be sent as an empty Device-Id header.
        assertEquals(Settings.Secure.getString(compose.activity.contentResolver, Settings.Secure.ANDROID_ID) ?: "", request.getHeader("Device-Id"))

        waitFor { compose.activity.isFinishing }
        assertEquals(text(R.string.pdf_feedback_success_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyTextSendsNothing() {
        submit("")
        idle()
        assertEquals(text(R.string.pdf_feedback_content_empty_hint), ShadowToast.getTextOfLatestToast())
        // Waits 300 ms; null proves no request was sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        assertFalse(compose.activity.isFinishing)
    }

    @Test
    fun nonZeroCodeAndUnreachableServerShowFailureAndKeepText() {
        val failTip = text(R.string.pdf_feedback_fail_tip)
        // An HTTP 200 whose JSON code is 1 must still count as failure.
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"rejected"}"""))
        submit("It crashes")
        waitFor { ShadowToast.getTextOfLatestToast() == failTip }
        assertEquals(1, server.requestCount)

        ShadowToast.reset()
        // With the server shut down the connection fails; submit is pressed again without
        // retyping, since the field still holds the text.
        server.shutdown()
        compose.onNodeWithText(text(R.string.pdf_feedback_submit)).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == failTip }

        // After both failures the typed text is still there and the screen stays open.
        compose.onNodeWithText("It crashes").assertExists()
        assertFalse(compose.activity.isFinishing)
    }
}
