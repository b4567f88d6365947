/*
 * Tests of the main document list: sorting, search, the per-row action menu (share, rename,
 * delete, details), opening the reader, the rate dialog and the feedback and add buttons. Before
 * each test, setUp empties DocumentStore and AppPaths.rootDir and then stores three PDFs whose
 * names, sizes, creation times and update times sort in different orders. Database work goes
 * through io() because Room refuses the main thread. launch() waits until all three rows have
 * loaded. The helpers lay out rows, open menus and return whichever dialog an action shows.
 */
package com.pelveno.converter.activity

import com.pelveno.converter.idle
import com.pelveno.converter.waitFor
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.AppPaths
import app.core.AppStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.compose.FeedbackActivity
import com.pelveno.converter.fragment.DocListFragment
import com.pelveno.converter.fragment.SearchFragment
import com.pelveno.converter.widgets.ActionMoreDialog
import com.pelveno.converter.widgets.EditDialog
import com.pelveno.converter.widgets.FavoriteDialog
import com.pelveno.converter.widgets.InfoDialog
import com.pelveno.converter.widgets.SortByDialog
import com.pelveno.converter.widgets.TipDialog
import jpgtopdf.pdftojpg.pdfconverter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.DocumentStore
import java.io.File

@RunWith(AndroidJUnit4::class)
class DocListActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ActivityController<DocListActivity>
    /**
     * Read from the controller on every access, so after recreate() it is the new activity.
     */
    private val main get() = controller.get()
    /**
     * Looked up by tag on every access, so after a recreate it returns the new fragment.
     */
    private val listFragment get() = main.supportFragmentManager.findFragmentByTag("DocListFragment") as DocListFragment

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(*GalleryActivity.requiredPermissions)
        // No remote defaults are set, so the feedback flag starts off unless a test sets it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // The store and folder persist between tests, so both are reset and each test sees exactly
        // the three documents below.
        io { DocumentStore.queryAll().forEach { DocumentStore.delete(it) } }
        File(AppPaths.rootDir).apply { deleteRecursively(); mkdirs() }
        // created 1..3 ms after t0, sizes and update times in other orders
        doc("Report.pdf", 3000, 1, 5, listOf("p1", "p2"))
        doc("Budget.pdf", 2000, 2, 6)
        doc("alpha.pdf", 1000, 3, 4)
    }

    private fun doc(name: String, size: Long, created: Long, updated: Long, pages: List<String> = emptyList()) {
        val file = File(AppPaths.rootDir, name).apply { writeBytes(ByteArray(size.toInt())) }
        val bean = DocBean(name, 0, size, file.absolutePath, Uri.fromFile(file), 0, T0 + created, T0 + updated, 0.8f)
        bean.pageList = pages.toMutableList()
        io { DocumentStore.insertAndReturnId(bean) }
    }

    /** Room refuses the main thread: database work of the test runs on its own thread. */
    private fun <T> io(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Sorting is case-sensitive, so uppercase names come first, for example Budget.pdf,
     * Report.pdf, alpha.pdf.
     */
    private fun storedNames() = io { DocumentStore.queryAll().map { it.name }.sorted() }

    private fun launch(): DocListActivity {
        controller = Robolectric.buildActivity(DocListActivity::class.java).setup()
        // The list loads in the background; the test waits until the adapter holds all three
        // documents.
        waitFor { listFragment.adapter.data.size == 3 }
        return main
    }

    /**
     * Reads the adapter's data rather than views, so rows that were not laid out are counted too.
     */
    private fun names(rv: RecyclerView = listFragment.binding.rvDoc) =
        (rv.adapter as com.pelveno.converter.adpter.DocListAdapter).data.map { it.name }

    /** Lays the list out and returns the row view at [pos]. */
    private fun row(rv: RecyclerView, pos: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun <T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Also checks that the latest dialog is showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /** Opens the row's "more" menu and picks the action at [index] (share, rename, delete, details). */
    private fun menuAction(rv: RecyclerView, pos: Int, index: Int): Dialog? {
        row(rv, pos).findViewById<View>(R.id.ivMore).performClick()
        idle()
        val more = dialog() as ActionMoreDialog
        assertEquals(names(rv)[pos], more.find<TextView>(R.id.tvName).text.toString())
        row(more.find<RecyclerView>(R.id.rvAction), index).performClick()
        idle()
        assertFalse(more.isShowing)
        // The identity check returns null when the action opened no new dialog (share), since the
        // latest dialog is then still the closed menu.
        return ShadowDialog.getLatestDialog().takeIf { it !== more }
    }

    private fun rename(rv: RecyclerView, pos: Int, text: String) {
        val edit = menuAction(rv, pos, 1) as EditDialog
        edit.find<EditText>(R.id.etContent).setText(text)
        edit.find<View>(R.id.tvOk).performClick()
        // The dialog closes on OK even when the name is refused.
        assertFalse(edit.isShowing)
    }

    private fun openSearch(query: String): SearchFragment {
        listFragment.binding.ivSearch.performClick()
        idle()
        val search = main.searchFragment!!
        // With submit set to false the list filters as the text changes.
        search.binding.searchView.setQuery(query, false)
        idle()
        return search
    }

    @Test
    fun listsStoredDocsByDefaultSortWithDetails() {
        launch()
        // Row 2 is Report.pdf: 3000 bytes show as "3.00KB", so the size is divided by 1000, and
        // "2" is its two stored pages.
        assertEquals(listOf("alpha.pdf", "Budget.pdf", "Report.pdf"), names())
        val report = row(listFragment.binding.rvDoc, 2)
        assertEquals("3.00KB", report.findViewById<TextView>(R.id.tvSize).text.toString())
        assertEquals("2", report.findViewById<TextView>(R.id.tvTotal).text.toString())
        // Without the feedback flag the feedback icon stays hidden.
        assertEquals(View.GONE, listFragment.binding.ivFeedback.visibility)

        // Recreated (a rotation), the screen keeps its one list
        controller.recreate()
        waitFor { listFragment.adapter.data.size == 3 }
        assertEquals(1, main.supportFragmentManager.fragments.count { it.id == R.id.flContainer })
    }

    @Test
    fun sortDialogStoresChoiceAndResorts() {
        launch()
        listFragment.binding.ivSort.performClick()
        idle()
        val sort = dialog() as SortByDialog
        val rv = sort.find<RecyclerView>(R.id.rvSort)
        assertEquals(4, rv.adapter!!.itemCount)
        val colors = (0..3).map { row(rv, it).let { v -> (v as TextView).currentTextColor } }
        // Of the four options, row 2 is in the primary color and row 1 in the plain color before a
        // choice is made.
        assertEquals(app.getColor(R.color.primary_color), colors[2])
        assertEquals(app.getColor(R.color.black_main), colors[1])
        row(rv, 1).performClick() // size
        idle()
        assertFalse(sort.isShowing)
        // Picking row 1 stores 11 and orders the list by size, largest first: 3000, 2000, 1000.
        assertEquals(11, AppStorage.mKv.getInt("type_sort_file", 0))
        assertEquals(listOf("Report.pdf", "Budget.pdf", "alpha.pdf"), names())
    }

    @Test
    fun searchOverlayFiltersAndCloses() {
        launch()
        val search = openSearch("rEp")
        assertEquals(View.VISIBLE, main.binding.secondaryFrame.visibility)
        // "rEp" matches Report.pdf regardless of case; an empty query shows no rows, not all of
        // them.
        assertEquals(listOf("Report.pdf"), names(search.binding.rvView))
        search.binding.searchView.setQuery("", false)
        assertEquals(emptyList<String>(), names(search.binding.rvView))
        search.binding.ivBack.performClick()
        idle()
        assertEquals(View.GONE, main.binding.secondaryFrame.visibility)
        assertNull(main.searchFragment)
        assertFalse(search.isAdded)
        openSearch("a")
        // Back closes the search overlay first, and the activity does not finish.
        main.onBackPressed()
        idle()
        assertEquals(View.GONE, main.binding.secondaryFrame.visibility)
        assertFalse(main.isFinishing)
    }

    @Test
    fun shareStartsChooserForThePdf() {
        launch()
        // Action 0 on row 0 shares alpha.pdf; it opens no dialog, so menuAction returns null.
        menuAction(listFragment.binding.rvDoc, 0, 0)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertEquals(Uri.fromFile(File(AppPaths.rootDir, "alpha.pdf")), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun renameChangesFileRowAndList() {
        launch()
        val edit = menuAction(listFragment.binding.rvDoc, 1, 1) as EditDialog
        // The field shows the name without ".pdf"; "  Costs " is trimmed and ".pdf" appended,
        // which renames the file and the stored record.
        assertEquals("Budget", edit.find<EditText>(R.id.etContent).text.toString())
        edit.find<EditText>(R.id.etContent).setText("  Costs ")
        edit.find<View>(R.id.tvOk).performClick()
        waitFor { "Costs.pdf" in names() }
        assertTrue(File(AppPaths.rootDir, "Costs.pdf").exists())
        assertFalse(File(AppPaths.rootDir, "Budget.pdf").exists())
        assertEquals(listOf("Costs.pdf", "Report.pdf", "alpha.pdf"), storedNames())
    }

    @Test
    fun deleteAfterConfirmRemovesFileRowAndList() {
        launch()
        // Action 2 on row 0 asks before deleting alpha.pdf; confirming removes the file, its row
        // and its record.
        val tip = menuAction(listFragment.binding.rvDoc, 0, 2) as TipDialog
        assertEquals(app.getString(R.string.delete_file_tip), tip.find<TextView>(R.id.tvTip).text.toString())
        tip.find<View>(R.id.tvOk).performClick()
        waitFor { names().size == 2 }
        assertEquals(listOf("Budget.pdf", "Report.pdf"), names())
        assertFalse(File(AppPaths.rootDir, "alpha.pdf").exists())
        assertEquals(2, storedNames().size)
    }

    @Test
    fun detailsShowNamePathSizeDate() {
        launch()
        val info = menuAction(listFragment.binding.rvDoc, 2, 3) as InfoDialog
        assertEquals("Report.pdf", info.find<TextView>(R.id.tvRealName).text.toString())
        assertEquals(File(AppPaths.rootDir, "Report.pdf").absolutePath, info.find<TextView>(R.id.tvRealPath).text.toString())
        assertEquals("3.00KB", info.find<TextView>(R.id.tvRealSize).text.toString())
        // The date shown is the update time T0 + 5 in the default date format, not the creation
        // time.
        assertEquals(java.text.DateFormat.getDateInstance().format(T0 + 5), info.find<TextView>(R.id.tvRealDate).text.toString())
        info.find<View>(R.id.tvOk).performClick()
        assertFalse(info.isShowing)
    }

    @Test
    fun j5to8_searchResultMenuRenamesAndDeletes() {
        launch()
        var search = openSearch("budget")
        // A rename made from the search results also refreshes the main list and the results.
        rename(search.binding.rvView, 0, "Budget2")
        waitFor { "Budget2.pdf" in names() }
        assertEquals(listOf("Budget2.pdf"), names(search.binding.rvView))
        search.binding.searchView.setQuery("report", false)
        (menuAction(search.binding.rvView, 0, 2) as TipDialog).find<View>(R.id.tvOk).performClick()
        waitFor { names().size == 2 }
        assertEquals(emptyList<String>(), names(search.binding.rvView))
        assertFalse(File(AppPaths.rootDir, "Report.pdf").exists())
        assertEquals(listOf("Budget2.pdf", "alpha.pdf"), storedNames())
    }

    @Test
    fun rowTapOpensReaderWithTheDoc() {
        launch()
        // Row 1 is Budget.pdf; tapping it opens PdfRenderActivity with the bean under
        // "key_doc_bean".
        row(listFragment.binding.rvDoc, 1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PdfRenderActivity::class.java.name, intent.component!!.className)
        assertEquals("Budget.pdf", intent.getParcelableExtra<DocBean>("key_doc_bean")!!.name)
    }

    @Test
    fun rateDialogOnReturnAfterThreePdfs() {
        launch()
        AppStorage.mKv.putInt("convert_pdf_success_count", 3)
        // With the counter at 3, coming back to the screen shows the rate dialog.
        controller.pause().stop().restart().resume()
        idle()
        val rate = dialog() as FavoriteDialog
        rate.find<View>(R.id.tvConfirm).performClick()
        assertFalse(rate.isShowing)
        val market = shadowOf(main).nextStartedActivity
        // Confirming opens the app's market page in the Play Store package and stores
        // "is_show_favorite_dlg", so the next return shows no dialog.
        assertEquals("market://details?id=${app.packageName}", market.dataString)
        assertEquals("com.android.vending", market.`package`)
        assertTrue(AppStorage.mKv.getBoolean("is_show_favorite_dlg", false))
        controller.pause().stop().restart().resume()
        idle()
        assertFalse(rate.isShowing)
    }

    @Test
    fun feedbackAndAddButtons() {
        AppStorage.mKv.putBoolean("enable_feedback", true)
        // The flag is set both in storage and as a remote default before launch, and the icon then
        // shows.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_feedback" to true))
        launch()
        assertEquals(View.VISIBLE, listFragment.binding.ivFeedback.visibility)
        listFragment.binding.ivFeedback.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        listFragment.binding.btnAdd.performClick()
        val gallery = shadowOf(main).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        // The default of true makes this check fail if the extra is missing, so the add button
        // must send "key_set_result" as false.
        assertFalse(gallery.getBooleanExtra("key_set_result", true))
    }

    @Test
    fun storedSortTypeOrdersTheListOnLoad() {
        val expected = mapOf(
            10 to listOf("alpha.pdf", "Report.pdf", "Budget.pdf"), // name, descending
            11 to listOf("Report.pdf", "Budget.pdf", "alpha.pdf"), // size
            13 to listOf("Budget.pdf", "Report.pdf", "alpha.pdf"), // date modified
        )
        for ((type, order) in expected) {
            AppStorage.mKv.putInt("type_sort_file", type)
            launch()
            assertEquals("type $type", order, names())
            // launch() replaces the controller, so each round destroys its activity before the
            // next one starts.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun searchFilterTrimsIgnoresCaseAndFollowsTheList() {
        launch()
        // The query is trimmed and its case ignored, so "  BUD " matches only Budget.pdf.
        val search = openSearch("  BUD ")
        assertEquals(listOf("Budget.pdf"), names(search.binding.rvView))
        search.binding.searchView.setQuery(".PDF", false)
        // ".PDF" matches every name; the order is not checked, so the names are compared as a set.
        assertEquals(setOf("alpha.pdf", "Budget.pdf", "Report.pdf"), names(search.binding.rvView).toSet())
        search.binding.searchView.setQuery("zzz", false)
        assertEquals(emptyList<String>(), names(search.binding.rvView))
        // A query that is blank after trimming shows no rows.
        search.binding.searchView.setQuery("   ", false)
        assertEquals(emptyList<String>(), names(search.binding.rvView))
    }

    @Test
    fun renameRefusesEmptyAndExistingNames() {
        launch()
        // A blank name and the name of an existing file are both refused; the second shows the
        // tip_file_exist toast.
        rename(listFragment.binding.rvDoc, 0, "   ")
        rename(listFragment.binding.rvDoc, 0, "Report")
        assertEquals(app.getString(R.string.tip_file_exist), ShadowToast.getTextOfLatestToast())
        // The sleep and idle give any background rename time to run before the files and the store
        // are checked.
        Thread.sleep(100)
        idle()
        assertTrue(File(AppPaths.rootDir, "alpha.pdf").exists())
        assertFalse(File(AppPaths.rootDir, ".pdf").exists())
        assertEquals(listOf("Budget.pdf", "Report.pdf", "alpha.pdf"), storedNames())
    }

    companion object {
        /**
         * All creation and update times are small offsets from this fixed base, so the expected
         * orders and dates do not depend on the clock.
         */
        private const val T0 = 1_700_000_000_000L
    }
}
