package app.ui

import app.core.AppHolder
import com.pelveno.converter.activity.CropActivity
import java.io.File

/**
 * kind 为 0 时返回缓存目录下 TempCrop 中的临时裁剪文件，否则返回以时间戳命名的 jpg 文件名。
 */
internal class CropFileProvider(
    private val activity: CropActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Throws ClassCastException unless tempFileNameLazy holds a String.
            0 -> File("${AppHolder.context.externalCacheDir}" + File.separator + "TempCrop" + File.separator + (activity.tempFileNameLazy.value as String))
            else -> (activity.timestampLazy.value as Number).toLong().toString() + ".jpg"
        }
    }
}
