/*
 * Supplies DocListActivity's default ViewModelProvider.Factory on each invoke, reading the
 * activity property at call time rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.pelveno.converter.activity.DocListActivity

/**
 * 返回 DocListActivity 的默认 ViewModelProvider.Factory。
 */
internal class DocListFactoryProvider(
    private val activity: DocListActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
