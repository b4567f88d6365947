/*
 * Shows picked images in a three-column grid that the user can reorder by dragging, next to fields
 * for the output file name, a password and a quality setting. bindViews looks up each required
 * child view, builds the binding by hand, wires the grid and attaches the drag helper.
 * bindListeners uses that binding, so it must run after bindViews. The drag callback reorders
 * imageList with adjacent swaps and tells the adapter about each move. The three result launchers
 * are registered in onAttach, so they exist before any click handler can start an activity, and
 * each hands its result to ImageSortResultCallback with its own code.
 */
package com.pelveno.converter.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.common.base.BaseFragment
import com.pelveno.converter.adpter.ImgSortAdapter
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.databinding.FragmentImgSortBinding
import com.pelveno.converter.viewmodel.ImageSortViewModel
import com.pelveno.converter.widgets.GridItemDecoration
import com.pelveno.converter.widgets.ProgressDialog

import app.core.AnalyticsLogger
import app.pdf.handlers.FunctionDelegateObserver
import app.pdf.handlers.ImageSortCallback
import app.pdf.handlers.ImageSortClickListener
import app.pdf.handlers.ImageSortResultCallback
import app.pdf.handlers.SortTextWatcher
import util.DensityUtils

import jpgtopdf.pdftojpg.pdfconverter.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date

@StabilityInferred(parameters = 0)
class ImageSortFragment : BaseFragment() {

    /**
     * Assigned only in bindViews, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentImgSortBinding

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same ViewModel
     * instance and the same LiveData.
     */
    val viewModel by activityViewModels<ImageSortViewModel>()
    /**
     * The three launchers stay null until onAttach registers them.
     */
    var cropLauncher: ActivityResultLauncher<Intent>? = null
    var galleryLauncher: ActivityResultLauncher<Intent>? = null
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Order that drags change; onMove treats adapter positions as indexes into this list.
     */
    val imageList = ArrayList<LocalRes>()
    val sortAdapter by lazy { ImgSortAdapter() }
    /**
     * Lazy because dragCallback is declared further down and is not yet set while the fragment is
     * being constructed; the helper is first created in bindViews, after construction.
     */
    val itemTouchHelper by lazy { ItemTouchHelper(dragCallback) }
    /**
     * Starts at -1, which is not a valid adapter position.
     */
    var selectedPosition = -1
    /**
     * Uses the default locale and gives digits for year, month and day, an underscore, then hour,
     * minute and second.
     */
    val dateFormat by lazy { SimpleDateFormat("yyyyMMdd_HHmmss") }
    var fileName = ""
    var photoPath = ""
    var isPasswordEnabled = false
    var quality = 100
    var outputUri: Uri? = null
    var password: String? = null
    var progressDialog: ProgressDialog? = null
    var isOptionsExpanded = false

    override fun getLayoutId() = R.layout.fragment_img_sort
    override fun onPrepareViews() {}

    /**
     * Reads binding, so bindViews must already have run.
     */
    override fun bindListeners() {
        binding.etFileName.setOnClickListener(ImageSortClickListener(this, 0))
        binding.tvGenerate.setOnClickListener(ImageSortClickListener(this, 1))


        // imgList is tied to the fragment's lifecycle, while resultLiveData is tied to the view's
        // lifecycle and is removed when the view is destroyed.
        viewModel.imgList.observe(this, FunctionDelegateObserver(ImageSortCallback(this, 0), 1))
        viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionDelegateObserver(ImageSortCallback(this, 1), 1))


    }
    /**
     * Every lookup goes through requireChild, so a layout without one of these ids fails here
     * instead of later on a null view.
     */
    override fun bindViews() {
        val rootView = getContentView()
        // A required child view; a missing one is reported by its resource name.
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val cbPassword = requireChild<CheckBox>(R.id.cbPassword)
        val clOptions = requireChild<ConstraintLayout>(R.id.clOptions)
        val etFileName = requireChild<EditText>(R.id.etFileName)
        val etPassword = requireChild<EditText>(R.id.etPassword)
        val ivBack = requireChild<ImageView>(R.id.ivBack)
        val ivCamera = requireChild<ImageView>(R.id.ivCamera)
        val ivGallery = requireChild<ImageView>(R.id.ivGallery)
        val ivOptions = requireChild<ImageView>(R.id.ivOptions)
        val optionsView = requireChild<ConstraintLayout>(R.id.optionsView)
        val rvSort = requireChild<RecyclerView>(R.id.rvSort)
        val seekQuality = requireChild<SeekBar>(R.id.seekQuality)
        // These views are only checked for presence, the binding does not keep them.
        requireChild<TextView>(R.id.tvDragTip)
        requireChild<TextView>(R.id.tvFileName)
        val tvGenerate = requireChild<TextView>(R.id.tvGenerate)
        requireChild<TextView>(R.id.tvOptions)
        requireChild<TextView>(R.id.tvPage)
        requireChild<TextView>(R.id.tvPassword)
        requireChild<TextView>(R.id.tvPdfFormat)
        val tvQuality = requireChild<TextView>(R.id.tvQuality)
        requireChild<TextView>(R.id.tvQualityTitle)
        val vBottom = requireChild<View>(R.id.vBottom)
        val vCutOff = requireChild<View>(R.id.vCutOff)
        val vDivider = requireChild<View>(R.id.vDivider)
        val vTopArea = requireChild<View>(R.id.vTopArea)

        // Arguments are positional and must follow the binding constructor's order; views checked
        // only for presence are not passed.
        binding = FragmentImgSortBinding(
            rootView as ConstraintLayout, cbPassword,
            clOptions, etFileName,
            etPassword, ivBack,
            ivCamera, ivGallery,
            ivOptions, optionsView,
            rvSort, seekQuality,
            tvGenerate, tvQuality,
            vBottom, vCutOff,
            vDivider, vTopArea
        )
        ivBack.setOnClickListener(ImageSortClickListener(this, 2))
        binding.ivCamera.setOnClickListener(ImageSortClickListener(this, 3))
        binding.ivGallery.setOnClickListener(ImageSortClickListener(this, 4))


        binding.etFileName.addTextChangedListener(SortTextWatcher(this, 0))
        // Three columns.
        binding.rvSort.layoutManager = GridLayoutManager(requireContext(), 3)
        // A 4 dp gap converted to pixels; includeEdge is set before the decoration is added to the
        // grid.
        val decoration = GridItemDecoration(DensityUtils.dp2px(4f))
        decoration.includeEdge = true
        binding.rvSort.addItemDecoration(decoration)
        binding.rvSort.adapter = getAdapter()

        // Attaching installs dragCallback on the grid, and this first access creates the helper.
        itemTouchHelper.attachToRecyclerView(binding.rvSort)

        // Only taps on the ivEdit view inside an item reach the child-click listener.
        getAdapter().addChildClickViewIds(R.id.ivEdit)
        getAdapter().setOnItemChildClickListener(ImageSortResultCallback(this, 3))
    }
     /**
      * Keeps a name the user entered; only an empty name is replaced with "PDF " followed by the
      * current time in dateFormat's pattern.
      */
     fun ensureFileName() {
        if (fileName.isEmpty()) {
            fileName = "PDF ${dateFormat.format(Date())}"
        }
    }

    fun getAdapter(): ImgSortAdapter = sortAdapter

    /**
     * Allows dragging in all four directions; the swipe flags are 0, so swiping is off and
     * onSwiped never has work to do.
     */
    val dragCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // Moving from 1 to 3 swaps (1,2) and then (2,3), so the item at 1 ends at 3 and the
            // two items between shift back by one. The inner check skips the swaps when the target
            // is past the end of imageList.
            if (fromPosition < toPosition) {
                if (toPosition < imageList.size) {
                    for (index in fromPosition until toPosition) {
                        Collections.swap(imageList, index, index + 1)
                    }
                }
            } else {
                // Moving from 4 to 1 swaps (4,3), (3,2) and (2,1). When the two positions are
                // equal, nothing is swapped.
                if (toPosition + 1 <= fromPosition) {
                    for (index in fromPosition downTo toPosition + 1) {
                        Collections.swap(imageList, index, index - 1)
                    }
                }
            }
            // Lets the grid animate the move without rebinding every item.
            getAdapter().notifyItemMoved(fromPosition, toPosition)
            // onMove runs once for each target the dragged item passes, so one long drag can log
            // several events.
            AnalyticsLogger.logEvent(14, "click_resort_pic_complete", null)
            
            // Returning true tells ItemTouchHelper that the move took place, so it keeps tracking
            // the drag from the new position.
            return true
        }

        // Runs when the drag ends and undoes the grey background and 1.1 scale set in
        // onSelectedChanged. It then rebinds every item.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
            viewHolder.itemView.scaleX = 1.0f
            viewHolder.itemView.scaleY = 1.0f
            getAdapter().notifyDataSetChanged()
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // A non-idle state means a drag has begun: the item turns grey, grows to 1.1 times its
        // size and the device vibrates for 50 ms. When the state returns to idle, holder can be
        // null, which the safe calls allow.
        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                holder?.itemView?.setBackgroundColor(Color.GRAY)
                holder?.itemView?.scaleX = 1.1f
                holder?.itemView?.scaleY = 1.1f
                (context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
                    ?.vibrate(50)
            }
            super.onSelectedChanged(holder, actionState)
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is created, and onAttach comes
     * before that.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        cropLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImageSortResultCallback(this, 0)
        )
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImageSortResultCallback(this, 1)
        )
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImageSortResultCallback(this, 2)
        )
    }

    /**
     * Request code 100 closes the host activity whatever the result code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            requireActivity().finish()
        }
    }
}
