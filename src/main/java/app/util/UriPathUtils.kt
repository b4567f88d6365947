/*
 * Resolves a file-system path from a Uri when one can be read.
 */
package app.util

import android.content.Context
import android.net.Uri

object UriPathUtils {
    /**
     * file:// gives its path; content:// gives the provider's _data column when it has one.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        // Any scheme other than file or content gives null.
        if (uri.scheme != "content") return null
        return try {
            // A null cursor, a missing _data column or an empty result each give null, and use
            // closes the cursor.
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use {
                val index = it.getColumnIndex("_data")
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
