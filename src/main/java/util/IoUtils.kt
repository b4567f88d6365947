package util

import java.io.Closeable

object IoUtils {
    /**
     * Closes quietly: an IOException on close is ignored.
     */
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}
