/*
 * Builds the path of the app's PDF folder in the shared Documents directory and creates it on
 * demand.
 */
package ads

import android.content.Context
import android.os.Environment
import java.io.File

/** The folder the PDFs are saved in: Documents/PdfConverter on the shared storage. */
object AppPaths {
    /**
     * The path is recomputed on every read; no File is cached.
     */
    val rootDir: String
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PdfConverter").absolutePath

    /** Creates the folder once the storage permission is there. */
    fun init(context: Context) {
        // Creates any missing parents and does nothing when the folder already exists.
        File(rootDir).mkdirs()
    }
}
