/*
 * Routes one-argument callbacks from several screens through a single class. The kind fixed at
 * construction picks the branch, and target is cast to the type that branch expects. Each branch
 * also casts value, so the caller must pass the matching type. Kinds other than those listed do
 * nothing.
 */
package app.feedback

import android.content.Intent
import com.pelveno.converter.SplashActivity
import com.pelveno.converter.activity.DocListActivity
import ads.AdSdkInitializer
import com.pelveno.converter.fragment.PreviewFragment
import com.pelveno.converter.fragment.SearchFragment
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.compose.FeedbackViewModel
import media.ImageFolder
import kotlin.jvm.internal.Lambda

/**
 * One-argument callbacks, by kind: 1 the splash consent listener (the consent result, or a form
 * error), 8 the feedback text input (FeedbackViewModel), 9 the preview list observer
 * (PreviewFragment), 10 the search result observer (SearchFragment).
 */
class FeedbackTextLambda(private val target: Any, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // Consent given or not, the app goes on to the main screen; ads start only if allowed.
                val activity = target as SplashActivity
                AdSdkInitializer.initializeAds(activity)
                activity.startActivity(Intent(activity, DocListActivity::class.java))
                activity.finish()
            }
            // The feedback text field: the typed text goes into the view model.
            8 -> (target as FeedbackViewModel).inputText.value = value as String
            9 -> {
                // The folder list: the preview shows the current folder's images from the tapped one.
                val preview = target as PreviewFragment
                // Entries that are not folders are skipped. When no folder has the current name,
                // the branch returns and leaves the pager as it was.
                val folder = (value as List<*>).filterIsInstance<ImageFolder>()
                    .firstOrNull { it.name == preview.viewModel.currentFolder } ?: return
                val index = preview.viewModel.selectedIndex
                preview.adapter.setList(folder.images)
                // The list is set first so that the index exists in the pager; false jumps to it
                // without smooth scrolling.
                preview.binding.viewPager.setCurrentItem(index, false)
                // An index past the end, or an unchecked image, leaves the select icon off.
                preview.binding.ivSelect.isActivated = folder.images.getOrNull(index)?.isChecked == true
                // The position is one-based: index 0 in a folder of 5 images reads "1/5".
                preview.binding.tvCurrent.text = "${index + 1}/${folder.images.size}"
            }
            10 -> {
                // The document list: the search keeps it and filters it again with the current query.
                val search = target as SearchFragment
                // A copy is taken, so later changes to the passed list do not reach allDocs.
                search.allDocs = ArrayList(value as List<DocBean>)
                // New data is filtered again with the query already typed, so the visible results
                // keep matching it.
                SearchFragment.filterDocs(search, search.query)
            }
            else -> {}
        }
    }
}
