/*
 * A start-up test: one PDF is written under AppPaths.rootDir and stored as the only record, the
 * app is launched from its launcher entry, and the main screen must list exactly that name. The
 * store is emptied on a worker thread before the launch, so the list depends on nothing left
 * behind.
 */
package com.pelveno.converter

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.AppPaths
import com.pelveno.converter.bean.DocBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import storage.DocumentStore
import java.io.File
import kotlin.concurrent.thread

@RunWith(AndroidJUnit4::class)
class StartupTest {

    /** The launcher entry goes through the splash screen's consent to the main screen, which lists the saved PDFs. */
    @Test
    fun launcherReachesMainScreenWithSavedPdfsListed() {
        val file = File(AppPaths.rootDir, "report.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        val now = System.currentTimeMillis()
        val bean = DocBean(file.name, 1, file.length(), file.path, Uri.fromFile(file), 0, now, now, 100f)
        // Room refuses the main thread; the database outlives one test class, so it starts empty here.
        thread { DocumentStore.queryAll().forEach(DocumentStore::delete); DocumentStore.insertAndReturnId(bean) }.join()

        val main = launchFromLauncher()

        // Because the store was emptied before the insert, the list must hold exactly this one row
        // and no names from earlier runs.
        assertEquals(listOf("report.pdf"), shownNames(main))
    }
}
