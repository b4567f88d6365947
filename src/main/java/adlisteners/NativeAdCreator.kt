/*
 * One class serves several listeners, and kind picks the branch. The target is cast to the type
 * that the branch expects. onNativeAdLoaded does not check kind and always casts target to
 * NativeAdHolder.
 */
package adlisteners

import action.ActionItem
import adholder.NativeAdHolder
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.core.AppStorage
import com.google.android.gms.ads.nativead.NativeAd
import com.pelveno.converter.widgets.BaseActionDialog
import com.pelveno.converter.widgets.SortByDialog
import model.SortItem

/**
 * kind 1: action-sheet row click (BaseActionDialog); kind 2: sort row (SortByDialog);
 * kind 16: a loaded native ad goes into the holder's template.
 */
class NativeAdCreator(private val target: Any, private val kind: Int) :
    NativeAd.OnNativeAdLoadedListener, OnItemClickListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Keeping the ad in the holder lets later code reach it after the template has shown it.
        val holder = target as NativeAdHolder
        holder.nativeAd = ad
        holder.templateView?.setNativeAd(ad)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val dialog = target as BaseActionDialog
                // A position out of range, or a row of another type, returns before the dialog is
                // dismissed.
                val item = adapter.data.getOrNull(position) as? ActionItem ?: return
                dialog.dismiss()
                // The dialog closes before its listener runs, so the listener can open another
                // dialog.
                dialog.listener(item)
            }
            2 -> {
                val dialog = target as SortByDialog
                val item = adapter.data.getOrNull(position) as? SortItem ?: return
                // The chosen type is stored under "type_sort_file" before the callback, so the
                // callback can read the saved value.
                AppStorage.mKv.putInt("type_sort_file", item.type)
                dialog.dismiss()
                dialog.callback(item.type)
            }
        }
    }
}
