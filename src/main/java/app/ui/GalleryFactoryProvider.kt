/*
 * Supplies GalleryActivity's default ViewModelProvider.Factory on each invoke, reading the
 * activity property at call time rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.pelveno.converter.activity.GalleryActivity

/**
 * 返回 GalleryActivity 的默认 ViewModelProvider.Factory。
 */
internal class GalleryFactoryProvider(
    private val activity: GalleryActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
