/*
 * Helpers that drive the app under Robolectric the way a launcher would, and a runnable entry that
 * prints what the main screen lists. startResolved turns an explicit intent into a set-up
 * activity; idle drains the main looper; and waitFor alternates idling with short sleeps so
 * results from background threads get delivered. launchFromLauncher chains these helpers: it
 * starts the splash screen, checks that it finished, starts the activity it recorded, and waits
 * for the list data. shownNames lays out the list so its rows exist and reads them. The run test
 * sets the feedback URL and registers the media provider before launching, so the app sees both
 * from its first screen.
 */
package com.pelveno.converter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelveno.converter.activity.DocListActivity
import jpgtopdf.pdftojpg.pdfconverter.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the activity the package manager resolves for an intent, as the system would. */
fun startResolved(intent: Intent): Activity {
    // Only an explicit intent carries a component, and the !! fails here on an implicit one.
    val component = intent.component!!
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(component.className) as Class<Activity>
    // setup() takes the activity through create, start, resume and becoming visible, so its views
    // and fragments exist on return.
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Runs what is queued on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [done] holds; IO work runs on real threads. */
fun waitFor(done: () -> Boolean) {
    // Each of the 500 rounds idles, checks and then sleeps 10 ms, which gives about five seconds
    // before the AssertionError.
    repeat(500) {
        idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}

/**
 * Launches the app from the manifest's MAIN/LAUNCHER entry: the splash screen runs its consent
 * request, then the activity it starts is started; returns that activity with its list loaded.
 */
fun launchFromLauncher(): DocListActivity {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    val splash = startResolved(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    // Idling lets the splash screen's queued startup work run, so it can start the next screen and
    // finish before the check below.
    idle()
    check(splash.isFinishing) { "the splash screen did not finish" }
    // The shadow only records the started intent, so the main screen has to be started here; the
    // cast fails if the splash screen opened some other activity.
    val main = startResolved(shadowOf(splash).nextStartedActivity) as DocListActivity
    // docList stays null until the background load posts it, so waiting on it means rows can be
    // built.
    waitFor { main.viewModel.docList.value != null }
    return main
}

/** The names the main screen's list shows, row by row. */
fun shownNames(main: DocListActivity): List<String> {
    val list = main.findViewById<RecyclerView>(R.id.rvDoc)
    // Rows are created only when the list has a fixed 1080 x 1920 size and a layout; without this
    // step childCount stays 0, and with it only rows that fit are read.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    // An empty list shows the empty view instead of rows.
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.doc_name)?.text?.toString() }
}

/** The README's start command: runs the app from its launcher entry and prints the main screen. */
@RunWith(AndroidJUnit4::class)
class LaunchApp {
    @Test
    fun run() {
        // The feedback screen sends to the stand-in feedback server on this machine.
        val server = feedbackserver.FeedbackServer(0)
        // The URL is built from the port the server reports, so the app reaches this server
        // whatever port it was given.
        core.AppCore.baseUrl.value = "http://127.0.0.1:${server.port()}"
        println("Feedback server: ${core.AppCore.baseUrl.value}/api/v1/submitFeedback")
        // The device's media provider, which the gallery, Generate and other apps' URIs use.
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider::class.java, "media")
        val main = launchFromLauncher()
        val names = shownNames(main)
        println("Main screen: ${main.javaClass.name}")
        println("Documents listed: ${names.size}")
        names.forEach { println("  $it") }
        server.stop()
    }
}
