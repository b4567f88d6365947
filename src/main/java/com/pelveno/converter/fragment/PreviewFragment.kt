/*
 * Shows a full-screen pager over gallery images held by the activity-scoped GalleryViewModel.
 * initView checks that each expected child view exists, builds the view binding, attaches
 * PreviewImgAdapter to the ViewPager2 and registers a page callback. initListeners subscribes to
 * photoList. On each page change the callback stores the position in the view model's
 * selectedIndex and refreshes the select icon and the page counter. Back, complete, select and
 * root clicks go to handler objects chosen by an integer selector.
 */
package com.pelveno.converter.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.common.base.BaseFragment
import com.pelveno.converter.adpter.PreviewImgAdapter
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.databinding.FragmentPreviewBinding
import com.pelveno.converter.viewmodel.GalleryViewModel
import app.ui.ClickAction
import app.ui.ObserverDelegate
import app.pdf.handlers.PreviewClickListener
import jpgtopdf.pdftojpg.pdfconverter.R
import app.feedback.FeedbackTextLambda


class PreviewFragment : BaseFragment() {

    /**
     * Created lazily on first access, which happens at the setAdapter call in initView.
     */
    val adapter: PreviewImgAdapter by lazy { PreviewImgAdapter() }

    val viewModel by activityViewModels<GalleryViewModel>()

    lateinit var binding: FragmentPreviewBinding
    override fun getLayoutId(): Int {
        return R.layout.fragment_preview
    }

    override fun initListeners() {
        viewModel.photoList.observe(this, ObserverDelegate(FeedbackTextLambda(this, 9), 3))
    }

    override fun initView() {
        // 使用 binding 来访问视图
        val view = getRootView()
        val layout = view as ConstraintLayout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The result is discarded, so this lookup only checks that the group exists in the layout.
        ViewBindings.findChildViewById<Group>(view, R.id.groupSelect)
            ?: throw missingView(R.id.groupSelect)
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
            ?: throw missingView(R.id.ivBack)
        val ivSelect = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSelect)
            ?: throw missingView(R.id.ivSelect)
        val tvComplete = ViewBindings.findChildViewById<TextView>(view, R.id.tvComplete)
            ?: throw missingView(R.id.tvComplete)
        val tvCurrent = ViewBindings.findChildViewById<TextView>(view, R.id.tvCurrent)
            ?: throw missingView(R.id.tvCurrent)
        // Like the group, tvPage and tvSelect are only checked for presence and are not kept.
        ViewBindings.findChildViewById<TextView>(view, R.id.tvPage)
            ?: throw missingView(R.id.tvPage)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvSelect)
            ?: throw missingView(R.id.tvSelect)
        val vBottomArea = ViewBindings.findChildViewById<View>(view, R.id.vBottomArea)
            ?: throw missingView(R.id.vBottomArea)
        val vTopArea = ViewBindings.findChildViewById<View>(view, R.id.vTopArea)
            ?: throw missingView(R.id.vTopArea)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: throw missingView(R.id.viewPager)
        binding = FragmentPreviewBinding(
            layout, layout, ivBack, ivSelect, tvComplete, tvCurrent, vBottomArea, vTopArea, viewPager
        )
        // Keeps up to three pages on each side of the current one created and bound, so nearby
        // images are ready when the user swipes to them.
        viewPager.setOffscreenPageLimit(3)
        viewPager.setAdapter(adapter)
        binding.ivBack.setOnClickListener(PreviewClickListener(this,0))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stored before the range check, so an out-of-range position also reaches the view
                // model.
                viewModel.selectedIndex = position
                // A position outside the items returns here, leaving the select icon and counter
                // as they were.
                if (position < 0 || position >= adapter.itemCount) {
                    return
                }
                // getOrNull returns null when data is shorter than itemCount, which leaves the
                // icon unchanged instead of throwing.
                val item: LocalRes? = adapter.data.getOrNull(position)
                if (item != null) {
                    // A checked image shows the select icon in its activated state, and an
                    // unchecked one shows it inactive.
                    binding.ivSelect.setActivated(item.isChecked)
                }
                // Shows the 1-based page over item count, e.g. position 2 with 5 items reads "3/5".
                binding.tvCurrent.setText(StringBuilder().append(position + 1).append("/").append(adapter.itemCount).toString())
            }
        })
        binding.tvComplete.setOnClickListener(PreviewClickListener(this,1))
        binding.ivSelect.setOnClickListener(PreviewClickListener(this,2))
        binding.clRoot.setOnClickListener(ClickAction(1))


    }

    override fun initData() {

    }
}
