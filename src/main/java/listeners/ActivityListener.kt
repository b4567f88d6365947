/*
 * Casts the held BaseActivity to the activity that each callback belongs to. The crop callback
 * always casts to CropActivity, whatever kind is. The insets callback acts only for kind 18 and
 * then needs a PdfRenderActivity, so an instance works only in the activity its kind matches.
 */
package listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.app.Activity
import android.content.Intent
import com.common.base.BaseActivity
import com.pelveno.converter.activity.CropActivity
import com.pelveno.converter.activity.PdfRenderActivity
import com.pelveno.converter.bean.LocalRes
import com.theartofdev.edmodo.cropper.CropImageView

/** Listeners of the activities, by kind: 17 the crop result (CropActivity), 18 the reader's window insets (PdfRenderActivity). */
class ActivityListener(private val activity: BaseActivity, private val kind: Int) : OnApplyWindowInsetsListener,
    CropImageView.OnCropImageCompleteListener {
    // kind 17: the cropped image goes back to the sort screen in place of the original.
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // The temp file supplies the name and length of the returned LocalRes, and its length is
        // read at this moment.
        val file = (activity as CropActivity).getTempFile()
        // On failure no result is set, so the caller receives the default canceled result. The
        // activity closes in either case.
        if (result.isSuccessful) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("keyUriResult",
                LocalRes(file.name, result.uri!!, file.length(), System.currentTimeMillis(), false)))
        }
        activity.finish()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            // kind 18: reader (PdfRenderActivity): the status bar height goes to the top bar's padding.
            18 -> (activity as PdfRenderActivity).viewModel.statusBarHeight.value =
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).top
            else -> {}
        }
        // The insets are returned unchanged, so views further down still receive them.
        return insets
    }
}
