/*
 * Supplies ImageSortActivity's default ViewModelProvider.Factory on each invoke, reading the
 * activity property at call time rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.pelveno.converter.activity.ImageSortActivity

/**
 * 返回 ImageSortActivity 的默认 ViewModelProvider.Factory。
 */
internal class ImageSortFactoryProvider(
    private val activity: ImageSortActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
