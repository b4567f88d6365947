/*
 * Writes a new document name into the bean and then stores the bean.
 */
package app.docs

import com.pelveno.converter.bean.DocBean
import storage.DocumentStore

/** Keeps the Room row of a renamed document in step with its new name. */
object DocRecords {
    @JvmStatic
    fun onRenamed(bean: DocBean, newName: String) {
        bean.name = newName
        DocumentStore.update(bean)
    }
}
