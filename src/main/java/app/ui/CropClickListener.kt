/*
 * Handles clicks in CropActivity: kind 0 closes the screen, and any other kind writes the cropped
 * image into the activity's temp file as JPEG.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.pelveno.converter.activity.CropActivity

/**
 * CropActivity 的点击监听：kind 为 0 时关闭页面，否则把裁剪结果以 JPEG 保存到临时文件。
 */
internal class CropClickListener(
    private val activity: CropActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // Creates the parent folder first, because createNewFile below throws when the
                // directory is missing.
                if (activity.getTempFile().getParentFile() != null && !activity.getTempFile().getParentFile().exists()) {
                    activity.getTempFile().getParentFile().mkdirs()
                }
                activity.getTempFile().createNewFile()
                // Writes to a file Uri of that same temp file, at JPEG quality 90 out of 100.
                activity.binding.cropView.saveCroppedImageAsync(Uri.fromFile(activity.getTempFile()), Bitmap.CompressFormat.JPEG, 90)
            }
        }
    }
}
