/*
 * Exercises PdfRenderActivity under Robolectric from start to finish. Each test writes real PDFs
 * with pdfbox-android and may store a DocBean row through DocumentStore. It then starts the
 * activity with a list extra or with a VIEW, SEND or SENDTO intent, and reads the title and page
 * indicator of the PdfRenderFragment the activity hosts. The more-menu actions are picked through
 * the dialog's RecyclerView, so pickAction must come before any helper that reads the latest
 * dialog, such as submitName. setUp grants permissions and initialises AppPaths before any file is
 * made, because makePdf writes to AppPaths.rootDir by default.
 */
package com.pelveno.converter.activity

import com.pelveno.converter.idle
import com.pelveno.converter.waitFor
import android.app.Application
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.AppPaths
import app.pdfutils.AppUtils
import com.android.providers.media.MediaProvider
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.PdfRenderFragment
import com.pelveno.converter.widgets.InfoDialog
import com.pelveno.converter.widgets.InputPasswordDialog
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.DocumentStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RunWith(AndroidJUnit4::class)
class PdfRenderActivityTest {
    /**
     * The Robolectric application, shared by every helper for permissions, FileProvider URIs,
     * strings and the content resolver.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Granted up front so that most tests load at once;
        // withoutPermissionTheIntentLoadsOnceGranted denies them again to test the waiting path.
        shadowOf(app).grantPermissions(*GalleryActivity.requiredPermissions)
        // Must run before any makePdf call that uses the default dir, since that default is read
        // from AppPaths.rootDir at call time.
        AppPaths.init(app)
        // FileProvider keeps its roots in a static map; each test has a new data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Room refuses the main thread. */
    private fun <T> db(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Writes blank pages only, so tests can check the page count and nothing else; the file is
     * complete on return because use closes the document after save.
     */
    private fun makePdf(name: String, pages: Int, password: String? = null, dir: String = AppPaths.rootDir): File {
        val file = File(dir, name)
        PDDocument().use { doc ->
            repeat(pages) { doc.addPage(PDPage()) }
            if (password != null) {
                // StandardProtectionPolicy takes the owner password first and the user password
                // second, so readers must supply the given password; passwordCheck shows a null or
                // wrong one failing.
                doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            doc.save(file)
        }
        return file
    }

    /** A saved row, as the main screen lists it. */
    private fun storedBean(file: File, uri: Uri = Uri.fromFile(file)): DocBean {
        val now = System.currentTimeMillis()
        val bean = DocBean(file.name, 0, file.length(), file.absolutePath, uri, 0, now, now, 0.75f)
        // The bean takes the id the insert returns, so it equals the row the reader later holds,
        // as rowFromListLoadsWithNameAndPageCount asserts.
        bean.id = db { DocumentStore.insertAndReturnId(bean) }
        return bean
    }

    private fun open(intent: Intent): PdfRenderActivity {
        // setup() drives the activity to resumed; list rows are checked straight after idle(),
        // while the intent tests add waitFor because their document arrives later.
        val activity = Robolectric.buildActivity(PdfRenderActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The whole DocBean travels in the key_doc_bean extra, which is how a row from the list
     * reaches the reader.
     */
    private fun openFromList(bean: DocBean) =
        open(Intent(app, PdfRenderActivity::class.java).putExtra("key_doc_bean", bean))

    /**
     * A plain cast, so it throws if flContainer holds no fragment yet; the permission test uses a
     * nullable cast for that reason.
     */
    private fun PdfRenderActivity.reader() =
        supportFragmentManager.findFragmentById(R.id.flContainer) as PdfRenderFragment

    private fun PdfRenderFragment.title() = binding.tvName.text.toString()

    private fun PdfRenderFragment.indicator() = binding.tvPageIndicator.text.toString()

    /**
     * getUriForFile throws if the file lies outside the provider's configured roots, so only pass
     * files the provider covers, as the intent tests do with filesDir.
     */
    private fun contentUri(file: File) = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)

    /**
     * Gives the most recently created dialog, so read it right after the click that opened the one
     * you want.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Opens the more menu and picks the row at [position] (share, rename, delete, details). */
    private fun pickAction(fragment: PdfRenderFragment, position: Int) {
        fragment.binding.ivMore.performClick()
        idle()
        val rv = latestDialog().findViewById<RecyclerView>(R.id.rvAction)
        // Measures the list by hand at 1080 wide and at most 1920 tall, then lays it out, so the
        // RecyclerView binds its rows; for a row it has not bound,
        // findViewHolderForAdapterPosition gives null and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun submitName(name: String) {
        // Acts on whatever dialog is latest, so it must follow a pickAction that opened the rename
        // dialog.
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText(name)
        dialog.findViewById<View>(R.id.tvOk).performClick()
        idle()
    }

    @Test
    fun rowFromListLoadsWithNameAndPageCount() {
        val bean = storedBean(makePdf("three.pdf", 3))
        val fragment = openFromList(bean).reader()
        assertEquals("three.pdf", fragment.title())
        // The indicator reads current/total with pages counted from 1, so a three-page file shows
        // 1/3 on opening.
        assertEquals("1/3", fragment.indicator())
        assertEquals(bean, fragment.document)

        // Recreated (a rotation), the reader keeps its one page
        val again = Robolectric.buildActivity(PdfRenderActivity::class.java, Intent(app, PdfRenderActivity::class.java).putExtra("key_doc_bean", bean)).setup().recreate().get()
        idle()
        assertEquals(1, again.supportFragmentManager.fragments.count { it.id == R.id.flContainer })
    }

    @Test
    fun passwordDialogWrongShowsErrorRightOpensCancelCloses() {
        val bean = storedBean(makePdf("locked.pdf", 2, password = "secret"))
        val fragment = openFromList(bean).reader()
        val dialog = latestDialog() as InputPasswordDialog
        assertTrue(dialog.isShowing)
        // The indicator stays empty until a password opens the document.
        assertEquals("", fragment.indicator())

        dialog.binding.etContent.setText("wrong")
        dialog.binding.tvOk.performClick()
        idle()
        // A wrong password keeps the dialog open with errorText shown and tvOk still usable for
        // another try.
        assertEquals(View.VISIBLE, dialog.binding.errorText.visibility)
        assertEquals(View.VISIBLE, dialog.binding.tvOk.visibility)
        assertTrue(dialog.isShowing)

        dialog.binding.etContent.setText("secret")
        // Editing the text hides the error again before the next submit.
        assertEquals(View.GONE, dialog.binding.errorText.visibility)
        dialog.binding.tvOk.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("1/2", fragment.indicator())

        // Reopening the same locked row and cancelling its password dialog finishes the activity
        // instead of showing an empty reader.
        val second = openFromList(bean)
        val cancel = latestDialog() as InputPasswordDialog
        cancel.binding.tvCancel.performClick()
        idle()
        assertFalse(cancel.isShowing)
        assertTrue(second.isFinishing)
    }

    @Test
    fun viewSendAndSendToIntentsLoadTheDocument() {
        // VIEW: a row already stored for that Uri is reused (its name shows).
        val viewed = makePdf("viewed.pdf", 2, dir = app.filesDir.path)
        // The stored row holds the content Uri and a name that differs from the file name, so
        // seeing that name in the title proves the row was found by its Uri.
        val stored = storedBean(viewed, contentUri(viewed)).apply { name = "Stored name.pdf" }
        db { DocumentStore.update(stored) }
        val controller = Robolectric.buildActivity(PdfRenderActivity::class.java,
            Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(viewed), "application/pdf")).setup()
        val fragment = controller.get().reader()
        // Documents from intents arrive after setup, so the test polls for document instead of
        // relying on idle() alone.
        waitFor { fragment.document != null }
        assertEquals("Stored name.pdf", fragment.title())
        assertEquals(stored.id, fragment.document!!.id)
        assertEquals("1/2", fragment.indicator())

        // SEND to the running reader: a new DocBean is built from the file.
        val sent = makePdf("sent.pdf", 4, dir = app.filesDir.path)
        // newIntent delivers SEND to the running activity; the same fragment must switch to the
        // new file.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, contentUri(sent)))
        waitFor { fragment.title() == "sent.pdf" }
        assertEquals("1/4", fragment.indicator())
        // The size comes from the sent file's length, not from the earlier stored row.
        assertEquals(sent.length(), fragment.document!!.size)

        // SENDTO carries the file in its data.
        val to = makePdf("sendto.pdf", 2, dir = app.filesDir.path)
        val sendTo = open(Intent(Intent.ACTION_SENDTO).setDataAndType(contentUri(to), "application/pdf")).reader()
        waitFor { sendTo.title() == "sendto.pdf" }
        assertEquals("1/2", sendTo.indicator())

        // A PDF under Download/ offered by its media-store URI, with a photo on the device too.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val storage = Environment.getExternalStoragePublicDirectory("")
        File(storage, "DCIM").mkdirs()
        File(storage, "DCIM/cat.jpg").outputStream().use {
            // The 8x8 JPEG under DCIM gives the image query a row too; the reader must still
            // resolve mediaUri to the PDF.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val download = makePdf("five.pdf", 5, dir = File(storage, "Download").apply { mkdirs() }.path)
        // With only DATA set, the MediaProvider registered above records that path and returns a
        // Files URI ending in its id.
        val mediaUri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"),
            ContentValues().apply { put(MediaStore.MediaColumns.DATA, download.path) })!!
        val media = open(Intent(Intent.ACTION_VIEW).setDataAndType(mediaUri, "application/pdf")).reader()
        waitFor { media.document != null }
        assertEquals("five.pdf", media.title())
        assertEquals("1/5", media.indicator())
        // Position 3 opens details, whose tvRealPath must show the path on storage rather than the
        // media URI.
        pickAction(media, 3)
        assertEquals(download.path, latestDialog().findViewById<TextView>(R.id.tvRealPath).text.toString())
        assertEquals(download.length(), media.document!!.size)
    }

    @Test
    fun withoutPermissionTheIntentLoadsOnceGranted() {
        val perms = GalleryActivity.requiredPermissions
        // With permissions denied, the activity must ask first and load nothing until a grant
        // arrives.
        shadowOf(app).denyPermissions(*perms)
        val file = makePdf("late.pdf", 3, dir = app.filesDir.path)
        val activity = open(Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(file), "application/pdf"))
        // The intent's request (12) comes while the first one (10) is pending: it is cancelled.
        activity.onRequestPermissionsResult(12, emptyArray(), IntArray(0))
        assertFalse(activity.isFinishing)
        shadowOf(app).grantPermissions(*perms)
        // IntArray(perms.size) is all zeros, which is PERMISSION_GRANTED for every permission, so
        // this reports a full grant.
        activity.onRequestPermissionsResult(10, perms, IntArray(perms.size))
        // A nullable cast, because the fragment may not be in flContainer yet while loading
        // resumes.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.flContainer) as PdfRenderFragment?)?.document != null }
        assertEquals("late.pdf", activity.reader().title())
        assertEquals("1/3", activity.reader().indicator())
    }

    @Test
    fun intentParsing_otherActionOrTypeLoadsNothing() {
        val uri = contentUri(makePdf("other.pdf", 2, dir = app.filesDir.path))
        for (intent in listOf(
            Intent(Intent.ACTION_EDIT).setDataAndType(uri, "application/pdf"),
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/png")
        )) {
            // EDIT with a PDF type, and VIEW with an image type, must both leave the reader with
            // no document and an empty indicator.
            val fragment = open(intent).reader()
            assertNull(fragment.document)
            assertEquals("", fragment.indicator())
        }
    }

    @Test
    fun passwordCheck_onlyWrongOrMissingPasswordFails() {
        val plain = Uri.fromFile(makePdf("plain.pdf", 2))
        val locked = Uri.fromFile(makePdf("secret.pdf", 2, password = "secret"))
        // Without a password a plain file passes and an encrypted one fails; only the user
        // password it was made with, secret, opens it.
        assertTrue(AppUtils.isValidPdfUri(plain, null))
        assertFalse(AppUtils.isValidPdfUri(locked, null))
        assertFalse(AppUtils.isValidPdfUri(locked, "nope"))
        assertTrue(AppUtils.isValidPdfUri(locked, "secret"))
    }

    @Test
    fun shareRenameDetailsAndBack() {
        // taken.pdf is written to disk but not stored, so renaming report to taken must clash with
        // a file rather than a row.
        makePdf("taken.pdf", 2)
        val bean = storedBean(makePdf("report.pdf", 2))
        val activity = openFromList(bean)
        val fragment = activity.reader()

        pickAction(fragment, 0)
        // Share starts a chooser that wraps an ACTION_SEND intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

        // An empty name renames nothing.
        pickAction(fragment, 1)
        submitName("   ")
        // The sleep plus idle() give any background rename time to run, so the checks below cannot
        // pass only because they ran too early.
        Thread.sleep(100)
        idle()
        assertTrue(File(AppPaths.rootDir, "report.pdf").exists())
        assertFalse(File(AppPaths.rootDir, ".pdf").exists())

        // An existing name is refused with a toast.
        pickAction(fragment, 1)
        // The typed name gets .pdf added, as renamed becomes renamed.pdf below, so taken meets the
        // existing taken.pdf.
        submitName("taken")
        assertEquals(app.getString(R.string.tip_file_exist), ShadowToast.getTextOfLatestToast())
        assertTrue(File(AppPaths.rootDir, "report.pdf").exists())

        pickAction(fragment, 1)
        submitName("renamed")
        waitFor { fragment.title() == "renamed.pdf" }
        assertFalse(File(AppPaths.rootDir, "report.pdf").exists())
        assertTrue(File(AppPaths.rootDir, "renamed.pdf").exists())
        // The DocumentStore row, found by the bean's id, carries the new name as well.
        assertEquals("renamed.pdf", db { DocumentStore.queryAll() }.single { it.id == bean.id }.name)

        pickAction(fragment, 3)
        assertTrue(latestDialog() is InfoDialog)
        assertTrue(latestDialog().isShowing)

        // Both the back icon and the system back (below) must finish the activity.
        fragment.binding.ivBack.performClick()
        idle()
        assertTrue(activity.isFinishing)

        val other = openFromList(bean)
        other.onBackPressed()
        idle()
        assertTrue(other.isFinishing)
    }

    @Test
    fun deleteRemovesFileAndRowAndClosesReader() {
        val bean = storedBean(makePdf("gone.pdf", 2))
        val activity = openFromList(bean)
        pickAction(activity.reader(), 2)
        // tvOk confirms the delete; finishing is polled because the file and row are removed after
        // the click returns.
        latestDialog().findViewById<View>(R.id.tvOk).performClick()
        waitFor { activity.isFinishing }
        assertFalse(File(AppPaths.rootDir, "gone.pdf").exists())
        // The row is looked up by id, so any other stored rows do not affect the check.
        assertTrue(db { DocumentStore.queryAll() }.none { it.id == bean.id })
    }
}
