/* Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not served):
 * shows the image from the Uri; a crop takes the default crop window (the image less 10% on each side), writes it
 * to the output Uri and then calls the complete listener. */
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var imageUri: Uri? = null
    private var listener: OnCropImageCompleteListener? = null

    /**
     * Decodes on the calling thread; the real view loads in the background.
     */
    fun setImageUriAsync(uri: Uri) {
        imageUri = uri
        setImageBitmap(context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) })
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    /**
     * Crops and writes on the calling thread, calling the listener before returning; the real view
     * works in the background.
     */
    fun saveCroppedImageAsync(saveUri: Uri, format: Bitmap.CompressFormat, quality: Int) {
        val l = listener ?: throw IllegalArgumentException("mOnCropImageCompleteListener is not set")
        val result = try {
            val full = context.contentResolver.openInputStream(imageUri!!).use { BitmapFactory.decodeStream(it) }!!
            val crop = Bitmap.createBitmap(full, full.width / 10, full.height / 10, full.width * 8 / 10, full.height * 8 / 10)
            context.contentResolver.openOutputStream(saveUri)!!.use { crop.compress(format, quality, it) }
            CropResult(saveUri, null)
        } catch (e: Exception) {
            CropResult(null, e)
        }
        l.onCropImageComplete(this, result)
    }

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    class CropResult(val uri: Uri?, val error: Exception?) {
        val isSuccessful: Boolean get() = error == null
    }
}
