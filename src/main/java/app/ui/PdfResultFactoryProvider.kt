/*
 * Supplies PdfResultActivity's default ViewModelProvider.Factory on each invoke, reading the
 * activity property at call time rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.pelveno.converter.activity.PdfResultActivity

/**
 * 返回 PdfResultActivity 的默认 ViewModelProvider.Factory。
 */
internal class PdfResultFactoryProvider(
    private val activity: PdfResultActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
