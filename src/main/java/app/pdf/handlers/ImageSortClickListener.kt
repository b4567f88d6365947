/*
 * Handles the image-sort screen's buttons, choosing the action by the type given at construction:
 * 0 expands or collapses the options panel, 1 starts saving the PDF, 2 closes the activity, 3
 * starts the camera, and any other value opens the gallery picker. Every branch reads and writes
 * state held on the fragment rather than in this listener. The camera branch records the capture
 * file's path and uri on the fragment before launching, and the camera result callback reads them
 * later. The save runs in the fragment's lifecycle scope on the IO dispatcher, so it is cancelled
 * with that lifecycle.
 */
package app.pdf.handlers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.View.OnClickListener
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsLogger
import com.pelveno.converter.activity.GalleryActivity
import com.pelveno.converter.fragment.ImageSortFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageSortClickListener(
    private val fragment: ImageSortFragment,
    private val type: Int,
) : OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Toggles the options panel and (re)binds its controls.
            0 -> {
                // The flag flips on every click, and the icon and panel visibility below are
                // derived from its new value.
                fragment.isOptionsExpanded = !fragment.isOptionsExpanded
                fragment.ensureFileName()
                fragment.binding.etFileName.setText(fragment.fileName)
                fragment.binding.expandIcon.run {
                    if (fragment.isOptionsExpanded) {
                        setImageResource(R.drawable.ic_expand_down)
                    } else {
                        setImageResource(R.drawable.ic_expand_up)
                    }
                }
                fragment.binding.optionsLayout.visibility = if (fragment.isOptionsExpanded) View.VISIBLE else View.GONE
                // The listener is attached before isChecked is assigned, so a change of switch
                // state runs it and the password field's visibility follows the stored flag. If
                // the switch already holds that state, no callback fires.
                fragment.binding.passwordSwitch.setOnCheckedChangeListener(
                    ImageSortCheckedListener(fragment),
                )
                fragment.binding.passwordSwitch.isChecked = fragment.isPasswordEnabled
                fragment.binding.passwordInput.addTextChangedListener(
                    SortTextWatcher(fragment, 1),
                )
                // Max is set before progress so that 75 falls inside 0..100. The listener is
                // attached first, so it is told of the new value whenever that value differs from
                // the current progress.
                fragment.binding.seekBar.max = 100
                fragment.binding.seekBar.setOnSeekBarChangeListener(
                    ImageSortSeekListener(fragment),
                )
                fragment.binding.seekBar.progress = 75
            }

            1 -> {
                // With no images there is nothing to convert: a toast is shown and the method
                // returns before any file name or analytics work.
                if (fragment.imageList.isEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.no_pic_need_generate),
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                }
                fragment.ensureFileName()
                AnalyticsLogger.logResult("click_resort_page_convert")
                // PdfFileSaver receives the coroutine's own scope as well as the fragment, and its
                // save runs off the main thread.
                fragment.lifecycleScope.launch(
                    context = Dispatchers.IO,
                    block = { PdfFileSaver(fragment, this).save() },
                )
            }

            2 -> fragment.requireActivity().finish()
            // Starts the camera, writing the photo to a new file in the app's output folder.
            3 -> {
                // If the fragment has no camera launcher, the click does nothing.
                val cameraLauncher = fragment.cameraLauncher
                if (cameraLauncher != null) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val context = fragment.requireContext()
                    // getExternalFilesDir can return null, and the !! then throws inside the try.
                    // Either way the path falls back to the internal files folder plus "output".
                    val path = try {
                        context.getExternalFilesDir(null)!!.absolutePath + File.separator + "output"
                    } catch (e: Exception) {
                        context.filesDir.absolutePath + File.separator + "output"
                    }
                    val directory = File(path)
                    // mkdirs also creates any missing parent folders, so the camera has a folder
                    // to write into.
                    if (!directory.exists()) directory.mkdirs()
                    // The pattern ends in seconds and milliseconds, so two captures within the
                    // same minute still get distinct names.
                    val fileName = "ImgResizer_" + SimpleDateFormat(
                        "yyyyMMdd_HHmm_ssSSS",
                        Locale.US,
                    ).format(Date()) + ".jpg"
                    // The full path goes into fragment.photoPath; the camera result branch needs it
                    // non-empty before it saves the photo.
                    fragment.photoPath = "$path${File.separator}$fileName"

                    val imageFile = File(fragment.photoPath)
                    val authority = "${context.packageName}.fileprovider"
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(context, authority, imageFile)
                    } else {
                        Uri.parse("file://${imageFile.absolutePath}")
                    }
                    // Stored on the fragment so the result callback can confirm a capture target
                    // exists. The same uri is passed to the camera as its output location.
                    fragment.outputUri = uri
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    cameraLauncher.launch(intent)
                }
            }

            else -> {
                // If the fragment has no gallery launcher, nothing happens. The extra asks
                // GalleryActivity to return its selection instead of handling it itself.
                val launcher = fragment.galleryLauncher
                if (launcher != null) {
                    val intent = Intent(
                        fragment.requireContext(),
                        GalleryActivity::class.java,
                    ).putExtra("key_set_result", true)
                    launcher.launch(intent)
                }
            }
        }
    }
}
