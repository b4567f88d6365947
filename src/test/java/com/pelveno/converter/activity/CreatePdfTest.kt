/*
 * End-to-end tests of the PDF creation path: DocListActivity opens GalleryActivity, the selection
 * goes to ImageSortActivity, Generate writes the PDF and opens PdfResultActivity, and the main
 * list then shows the new file. Photos are real JPEGs written to shared storage and found through
 * the registered MediaProvider. Screens are started by hand from the intents that shadows record,
 * and results are passed back with receiveResult. Work that runs off the main thread is awaited
 * with waitFor. Further tests cover the sort screen's per-image actions, Generate's rules,
 * recreated screens and the page-fit arithmetic of AppUtils.computeFitSizes.
 */
package com.pelveno.converter.activity

import com.pelveno.converter.idle
import com.pelveno.converter.waitFor
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.core.AppStorage
import app.pdfutils.AppUtils
import com.android.providers.media.MediaProvider
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.GalleryFragment
import com.pelveno.converter.fragment.ImageSortFragment
import com.pelveno.converter.shownNames
import com.pelveno.converter.widgets.ProgressDialog

import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import jpgtopdf.pdftojpg.pdfconverter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.DocumentStore
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Every test starts from setUp, so the gallery can query MediaStore and does not stop to ask for
 * permissions.
 */
@RunWith(AndroidJUnit4::class)
class CreatePdfTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Registered under the "media" authority, so MediaStore queries and the camera's output
        // Uri reach this provider.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        shadowOf(app).grantPermissions(*GalleryActivity.requiredPermissions)
    }

    /** A w x h photo in a folder of the shared storage; a larger [age] makes it older. */
    private fun photo(path: String, w: Int, h: Int, age: Int): File {
        // The folder under shared storage becomes the album; for example "DCIM/Camera/a.jpg" is
        // listed under Camera.
        val file = File(Environment.getExternalStoragePublicDirectory(""), path).apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The time counts back from a fixed base in whole minutes: age 1 is one minute older than
        // the base and age 3 is three minutes older, so a lower age sorts as newer.
        file.setLastModified(1_700_000_000_000L - age * 60_000L)
        return file
    }

    /** Lays out a list (in a dialog, popup or screen) so its rows exist, and returns row [i]. */
    private fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // !! then fails the test at once.
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The type parameter lets each call pick the view class, as in view<TextView>(id), without a
     * cast.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun gallery(intent: Intent): Pair<GalleryActivity, GalleryFragment> {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        // The gallery's photo list is loaded off the main thread, so the helper waits until the
        // view model has posted it before any row is touched.
        val fragment = activity.supportFragmentManager.findFragmentByTag("GalleryFragment") as GalleryFragment
        waitFor { fragment.viewModel.photoList.value != null }
        return activity to fragment
    }

    private fun sortScreen(images: List<LocalRes>): Pair<ImageSortActivity, ImageSortFragment> {
        // The images travel as a Parcelable ArrayList under "key_img_list", the same extra the
        // gallery's Import produces.
        val intent = Intent(app, ImageSortActivity::class.java).putParcelableArrayListExtra("key_img_list", ArrayList(images))
        val activity = Robolectric.buildActivity(ImageSortActivity::class.java, intent).setup().get()
        // Idling lets the fragment transaction commit; until then findFragmentById on flContainer
        // returns null and the cast fails.
        idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.flContainer) as ImageSortFragment
    }

    /**
     * The entry holds the file's name, file Uri, length and modification time, all read when this
     * is called.
     */
    private fun res(file: File) = LocalRes(file.name, android.net.Uri.fromFile(file), file.length(), file.lastModified(), false)

    /** Widths of the page images, page by page. */
    private fun pageWidths(doc: PDDocument) = doc.pages.map { page ->
        page.resources.xObjectNames.map { (page.resources.getXObject(it) as PDImageXObject).width }.single()
    }

    /** Generate on the sort screen; returns the bean the result screen is started with. */
    private fun generate(sort: ImageSortActivity): Intent {
        // Export runs in the background, so the started intent is polled for. nextStartedActivity
        // removes the intent it returns, so it is kept in started.
        sort.view<View>(R.id.tvGenerate).performClick()
        var started: Intent? = null
        waitFor { started = shadowOf(sort).nextStartedActivity; started != null }
        assertEquals(PdfResultActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun addButtonToGalleryToSortToPdfListedOnMainScreen() {
        // The three ages make a.jpg the newest and c.jpg the oldest, spread over two albums,
        // Camera and Screens.
        photo("DCIM/Camera/a.jpg", 300, 200, 1)
        photo("DCIM/Camera/b.jpg", 200, 300, 2)
        photo("Pictures/Screens/c.jpg", 240, 160, 3)
        val mainController = Robolectric.buildActivity(DocListActivity::class.java).setup()
        val main = mainController.get()
        idle()
        main.view<View>(R.id.btnAdd).performClick()
        val galleryIntent = shadowOf(main).nextStartedActivity
        // The main screen is paused and stopped as if the gallery covered it; it is restarted at
        // the end to check that its list reloads.
        mainController.pause().stop()

        // Folders by album, "All photos" holding every image, newest first
        val (gallery, grid) = gallery(galleryIntent)
        val folders = grid.viewModel.photoList.value!!
        // Albums come first in the order shown, and the "All photos" entry comes last; the grid
        // opens on that entry.
        assertEquals(listOf("Camera", "Screens", "All photos"), folders.map { it.name })
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), folders.last().images.map { it.fileName })
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), grid.galleryAdapter.data.map { it.fileName })

        // Nothing selected
        gallery.view<View>(R.id.tvImport).performClick()
        // With nothing selected, Import only shows a toast and does not start the sort screen.
        assertEquals(app.getString(R.string.no_pic_select_tip), ShadowToast.getTextOfLatestToast())

        // Folder popup: switch to Screens and back
        val title = gallery.view<TextView>(R.id.tvPage)
        title.performClick()
        idle()
        assertTrue(grid.popupWindow!!.isShowing)
        val folderList = grid.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvFolder)
        // Row 1 of the folder popup is Screens, following the album order above; picking it closes
        // the popup and narrows the grid to c.jpg.
        row(folderList, 1).performClick()
        idle()
        assertFalse(grid.popupWindow!!.isShowing)
        assertEquals("Screens", title.text.toString())
        assertEquals(listOf("c.jpg"), grid.galleryAdapter.data.map { it.fileName })
        title.performClick()
        // Row 2, "All photos", restores the full grid, so grid rows 0 to 2 are again a, b and c.
        row(folderList, 2).performClick()
        idle()

        // Taps select; the Import label counts
        val rv = gallery.view<RecyclerView>(R.id.rvGallery)
        // Tapping a row toggles its selection; a and then c are picked, so the label reads
        // Import(2).
        row(rv, 0).performClick()
        row(rv, 2).performClick()
        val import = gallery.view<TextView>(R.id.tvImport)
        assertEquals("Import(2)", import.text.toString())

        // Preview from the first image: its page and state show, its toggle changes the selection
        row(rv, 0).findViewById<View>(R.id.ivScale).performClick()
        idle()
        assertEquals(View.VISIBLE, gallery.view<View>(R.id.flPreviewContainer).visibility)
        val current = gallery.view<TextView>(R.id.tvCurrent)
        val select = gallery.view<View>(R.id.ivSelect)
        assertEquals("1/3", current.text.toString())
        assertTrue(select.isActivated)
        // Paging to b.jpg shows "2/3" and an unselected toggle; tapping the toggle adds b.jpg,
        // giving a count of 3.
        gallery.view<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        idle()
        assertEquals("2/3", current.text.toString())
        assertFalse(select.isActivated)
        select.performClick()
        idle()
        assertEquals("Import(3)", import.text.toString())
        gallery.view<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        idle()
        assertEquals("1/3", current.text.toString())
        // Back on a.jpg, the first tap removes it (Import(2)) and the second adds it again, now
        // after c and b in the selection order.
        select.performClick()
        idle()
        assertEquals("Import(2)", import.text.toString())
        select.performClick()
        idle()
        // Back first closes the preview; the activity stays open.
        gallery.onBackPressed()
        assertEquals(View.GONE, gallery.view<View>(R.id.flPreviewContainer).visibility)
        assertFalse(gallery.isFinishing)

        // Import goes to the sort screen, in the order the images were selected
        import.performClick()
        assertTrue(gallery.isFinishing)
        val sortIntent = shadowOf(gallery).nextStartedActivity
        val sort = Robolectric.buildActivity(ImageSortActivity::class.java, sortIntent).setup().get()
        idle()
        val sorter = sort.supportFragmentManager.findFragmentById(R.id.flContainer) as ImageSortFragment
        assertEquals(listOf("c.jpg", "b.jpg", "a.jpg"), sorter.imageList.map { it.fileName })

        // A drag from the first cell to the last
        val sortList = sort.view<RecyclerView>(R.id.rvSort)
        row(sortList, 0)
        // Moving cell 0 to cell 2 turns c, b, a into b, a, c. clearView ends the drag as a release
        // would, and the number labels are read after it.
        sorter.dragCallback.onMove(sortList, sortList.findViewHolderForAdapterPosition(0)!!, sortList.findViewHolderForAdapterPosition(2)!!)
        sorter.dragCallback.clearView(sortList, sortList.findViewHolderForAdapterPosition(2)!!)
        assertEquals(listOf("b.jpg", "a.jpg", "c.jpg"), sorter.imageList.map { it.fileName })
        assertEquals(listOf("1", "2", "3"), (0..2).map { row(sortList, it).findViewById<TextView>(R.id.tvNum).text.toString() })

        // Options (name, quality, password), then Generate
        val name = sort.view<EditText>(R.id.etFileName)
        // Tapping the name field shows the options panel that holds the name, password and quality
        // fields.
        name.performClick()
        assertEquals(View.VISIBLE, sort.view<View>(R.id.optionsView).visibility)
        name.setText("Trip")
        sort.view<View>(R.id.cbPassword).performClick()
        sort.view<EditText>(R.id.etPassword).setText("secret")
        // Setting the SeekBar's progress to 60 updates its label to "60%".
        sort.view<android.widget.SeekBar>(R.id.seekQuality).progress = 60
        assertEquals("60%", sort.view<TextView>(R.id.tvQuality).text.toString())
        val resultIntent = generate(sort)
        // The progress dialog is hidden once the export has finished, and it still shows the
        // completion message.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(R.string.img_process_complete), dialog.binding.messageText.text.toString())
        // The typed name "Trip" gets ".pdf" appended in the stored bean.
        val bean = resultIntent.getParcelableExtra<DocBean>("key_result_data")!!
        assertEquals("Trip.pdf", bean.name)
        val file = File(bean.filePath)
        // Opening without a password throws InvalidPasswordException, which shows the file is
        // encrypted with the typed password.
        assertTrue(runCatching { PDDocument.load(file).close() }.exceptionOrNull() is InvalidPasswordException)
        // The page widths follow the dragged order b, a, c: b is 200 wide, a is 300 and c is 240.
        PDDocument.load(file, "secret").use { assertEquals(listOf(200, 300, 240), pageWidths(it)) }
        // Generate also inserts the document into DocumentStore, and the stored row has the same
        // id as the bean passed on.
        assertEquals(bean.id, DocumentStore.queryAll().single { it.name == "Trip.pdf" }.id)

        // The result screen, then back to the main screen
        val resultController = Robolectric.buildActivity(PdfResultActivity::class.java, resultIntent).setup()
        val result = resultController.get()
        idle()
        assertEquals("Trip.pdf", result.view<TextView>(R.id.tvName).text.toString())
        // The page count shows "3", one page for each image.
        assertEquals("3", result.view<TextView>(R.id.tvPageNum).text.toString())
        // One successful conversion sets this counter to 1; DocListActivityTest presets it to 3 to
        // make the rate dialog appear.
        assertEquals(1, AppStorage.mKv.getInt("convert_pdf_success_count", 0))
        result.view<View>(R.id.tvOpen).performClick()
        val open = shadowOf(result).nextStartedActivity
        // Open sends ACTION_VIEW with the bean's Uri; Share goes through a chooser.
        assertEquals(Intent.ACTION_VIEW to bean.uri, open.action to open.data)
        result.view<View>(R.id.tvShare).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).nextStartedActivity.action)
        // Rename: a blank name is refused, a new one renames file, row and title
        fun rename(newName: String) {
            result.view<View>(R.id.ivEdit).performClick()
            idle()
            val edit = ShadowDialog.getLatestDialog()
            edit.findViewById<EditText>(R.id.etContent).setText(newName)
            edit.findViewById<View>(R.id.tvOk).performClick()
        }
        rename("  ")
        // A refused name leaves nothing to wait for, so twenty rounds of idling and sleeping give
        // any background rename time to happen before the file is checked.
        repeat(20) { idle(); Thread.sleep(10) }
        assertTrue(file.exists())
        rename("Trip 2")
        // The rename appends ".pdf", so "Trip 2" becomes "Trip 2.pdf" on disk and in the title.
        waitFor { result.view<TextView>(R.id.tvName).text.toString() == "Trip 2.pdf" }
        assertTrue(File(file.parent, "Trip 2.pdf").exists())
        result.onBackPressed()
        assertTrue(result.isFinishing)
        // A canceled result from the result screen makes the sort screen finish.
        shadowOf(sort).receiveResult(resultIntent, Activity.RESULT_CANCELED, null)
        assertTrue(sort.isFinishing)
        // After the restart the main list reloads, showing the new name and not the old one.
        mainController.restart().resume()
        waitFor { shownNames(main).contains("Trip 2.pdf") }
        assertFalse(shownNames(main).contains("Trip.pdf"))
    }

    @Test
    fun sortScreenDeletesCropsAndAddsFromGalleryAndCamera() {
        val a = res(photo("DCIM/Camera/a.jpg", 300, 200, 1))
        val b = res(photo("DCIM/Camera/b.jpg", 200, 300, 2))
        val (sort, sorter) = sortScreen(listOf(a, b))
        val list = sort.view<RecyclerView>(R.id.rvSort)

        // Delete the first image through its menu
        row(list, 0).findViewById<View>(R.id.ivEdit).performClick()
        idle()
        // In the per-image action dialog, row 1 deletes the image; the numbers of the remaining
        // cells start again at 1.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rvAction), 1).performClick()
        assertEquals(listOf("b.jpg"), sorter.imageList.map { it.fileName })
        assertEquals("1", row(list, 0).findViewById<TextView>(R.id.tvNum).text.toString())

        // Crop it; the crop replaces it in the list
        row(list, 0).findViewById<View>(R.id.ivEdit).performClick()
        idle()
        // Row 0 of the same dialog starts CropActivity with the image's Uri under "keyUriSource".
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rvAction), 0).performClick()
        val cropIntent = shadowOf(sort).nextStartedActivity
        assertEquals(b.uri, cropIntent.getParcelableExtra("keyUriSource"))
        val crop = Robolectric.buildActivity(CropActivity::class.java, cropIntent).setup().get()
        crop.view<View>(R.id.tvCrop).performClick()
        assertTrue(crop.isFinishing)
        // The crop screen's result code and intent are passed to the sort screen as the framework
        // would deliver them; the cropped file then replaces b.jpg.
        shadowOf(sort).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val cropped = sorter.imageList.single()
        assertEquals(crop.getTempFile().name, cropped.fileName)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(crop.getTempFile().path, bounds)
        // Only the bounds are decoded; the crop of the 200 x 300 b.jpg must come out as 160 x 240.
        assertEquals(160 to 240, bounds.outWidth to bounds.outHeight)

        // The gallery, opened to add more, hands its selection back; it goes to the end
        sort.view<View>(R.id.ivGallery).performClick()
        val galleryIntent = shadowOf(sort).nextStartedActivity
        // With "key_set_result" true, the gallery returns its selection as a result rather than
        // opening a new sort screen.
        assertTrue(galleryIntent.getBooleanExtra("key_set_result", false))
        val (gallery, _) = gallery(galleryIntent)
        // Only a and b exist here, newest first, so row 1 is b.jpg; it is appended after the
        // cropped image.
        row(gallery.view(R.id.rvGallery), 1).performClick()
        gallery.view<View>(R.id.tvImport).performClick()
        assertTrue(gallery.isFinishing)
        shadowOf(sort).receiveResult(galleryIntent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        assertEquals(listOf(cropped.fileName, "b.jpg"), sorter.imageList.map { it.fileName })

        // The camera writes into the app's file, which is appended
        sort.view<View>(R.id.ivCamera).performClick()
        val camera = shadowOf(sort).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        // The test writes a JPEG into the EXTRA_OUTPUT Uri the way a camera app would, then
        // answers RESULT_OK with no data.
        app.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(out.toByteArray()) }
        shadowOf(sort).receiveResult(camera, Activity.RESULT_OK, null)
        // The captured file is added asynchronously, named after photoPath, and appended as the
        // third cell.
        waitFor { sorter.imageList.size == 3 }
        assertEquals(File(sorter.photoPath).name, sorter.imageList.last().fileName)
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun generateRules() {
        // An empty list shows the tip
        val (empty, _) = sortScreen(emptyList())
        empty.view<View>(R.id.tvGenerate).performClick()
        assertEquals(app.getString(R.string.no_pic_need_generate), ShadowToast.getTextOfLatestToast())

        // A password typed and then switched off is not applied; the typed name is
        val (sort, _) = sortScreen(listOf(res(photo("DCIM/Camera/a.jpg", 300, 200, 1))))
        val name = sort.view<EditText>(R.id.etFileName)
        name.performClick()
        name.setText("Plain")
        val password = sort.view<View>(R.id.cbPassword)
        password.performClick()
        sort.view<EditText>(R.id.etPassword).setText("secret")
        // The second tap turns the password off again, so the typed "secret" is ignored and the
        // PDF opens without a password.
        password.performClick()
        val bean = generate(sort).getParcelableExtra<DocBean>("key_result_data")!!
        assertEquals("Plain.pdf", bean.name)
        PDDocument.load(File(bean.filePath)).use {
            assertFalse(it.isEncrypted)
            assertEquals(1, it.numberOfPages)
        }

        // A picked photo deleted before Generate can't be read: the export fails, no result screen opens
        val (broken, brokenSorter) = sortScreen(listOf(res(photo("DCIM/gone.jpg", 30, 20, 1).apply { delete() })))
        broken.view<View>(R.id.tvGenerate).performClick()
        // The comparison with false is only true once a dialog exists and is hidden; while
        // progressDialog is null it keeps waiting.
        waitFor { brokenSorter.progressDialog?.isShowing == false }
        // The failed export starts no activity, so no intent was recorded.
        assertEquals(null, shadowOf(broken).nextStartedActivity)
    }

    @Test
    fun recreatedGallerySortAndResultScreensKeepOneFragment() {
        val galleryIntent = Intent(app, GalleryActivity::class.java)
        // recreate() destroys the activity and rebuilds it from saved state; counting fragments in
        // flContainer catches a second fragment added on restore.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, galleryIntent).setup().recreate().get()
        idle()
        assertEquals(1, gallery.supportFragmentManager.fragments.count { it.id == R.id.flContainer })
        val intent = Intent(app, ImageSortActivity::class.java).putParcelableArrayListExtra("key_img_list", arrayListOf(res(photo("DCIM/a.jpg", 30, 20, 1))))
        val sort = Robolectric.buildActivity(ImageSortActivity::class.java, intent).setup().recreate().get()
        idle()
        assertEquals(1, sort.supportFragmentManager.fragments.count { it.id == R.id.flContainer })
        val bean = generate(sort).getParcelableExtra<DocBean>("key_result_data")!!
        // The result screen gets the bean under "key_result_data", the same extra Generate passes.
        val resultIntent = Intent(app, PdfResultActivity::class.java).putExtra("key_result_data", bean)
        val result = Robolectric.buildActivity(PdfResultActivity::class.java, resultIntent).setup().recreate().get()
        idle()
        assertEquals(1, result.supportFragmentManager.fragments.count { it.id == R.id.flContainer })
        assertEquals(bean.name, result.view<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun pageFitSizesKeepTheImageInsideTheA4Margins() {
        val doc = PDDocument()
        fun fit(w: Int, h: Int): List<Float> {
            val out = ByteArrayOutputStream()
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
            val image = JPEGFactory.createFromByteArray(doc, out.toByteArray())
            // The JPEG is built from real bytes, so the image's width and height match the bitmap.
            return AppUtils.computeFitSizes(PDRectangle.A4, image).toList()
        }
        // The usable area is the A4 page minus 60 points in each direction.
        val areaW = PDRectangle.A4.width - 60f
        val areaH = PDRectangle.A4.height - 60f
        // In each case the image must stay inside the area, touch it on at least one side, keep
        // its aspect ratio and be centered horizontally. For example, 100 x 100 grows to about 535
        // x 535, limited by the area's width.
        for ((w, h) in listOf(1600 to 400, 1080 to 2400, 100 to 100, 400 to 300)) {
            val (x, y, sw, sh) = fit(w, h)
            assertTrue("$w x $h", sw <= areaW + 0.01f && sh <= areaH + 0.01f)
            assertTrue("$w x $h", sw >= areaW - 0.01f || sh >= areaH - 0.01f)
            assertEquals(w.toFloat() / h, sw / sh, 0.01f)
            assertEquals((PDRectangle.A4.width - sw) / 2, x, 0.01f)
            // Vertically it is only required to stay on the page.
            assertTrue(y >= 0f && y + sh <= PDRectangle.A4.height)
        }
        doc.close()
    }
}
