/*
 * Picks a ViewModel input of PdfResultActivity by kind at call time: 0 gives its ViewModelStore,
 * any other value the default CreationExtras, typed Any.
 */
package app.ui

import com.pelveno.converter.activity.PdfResultActivity

/**
 * kind 为 0 时返回 PdfResultActivity 的 ViewModelStore，否则返回默认的 CreationExtras。
 */
internal class PdfResultStoreProvider(
    private val activity: PdfResultActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
