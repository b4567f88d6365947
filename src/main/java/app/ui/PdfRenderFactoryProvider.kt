/*
 * Supplies PdfRenderActivity's default ViewModelProvider.Factory on each invoke, reading the
 * activity property at call time rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.pelveno.converter.activity.PdfRenderActivity

/**
 * 返回 PdfRenderActivity 的默认 ViewModelProvider.Factory。
 */
internal class PdfRenderFactoryProvider(
    private val activity: PdfRenderActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
