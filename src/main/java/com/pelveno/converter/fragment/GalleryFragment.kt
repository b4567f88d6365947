/*
 * Shows image folders in a three-column grid and tracks which images are checked for import. It
 * shares GalleryViewModel with the host activity, and its photoList of folders and its
 * selectionState are observed through GalleryListObserverLambda instances. Clicks go to
 * GalleryItemListener and GalleryClickListener, told apart by an index, and loading starts on the
 * IO dispatcher in initData. updateSelectedAlbum marks one folder and shows its images.
 * onItemChecked keeps selectedList, which holds copies of the checked items, in step with the
 * count shown on the import button.
 */
package com.pelveno.converter.fragment

import android.graphics.drawable.Drawable
import android.widget.PopupWindow
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.common.base.BaseFragment
import com.pelveno.converter.adpter.AlbumFolderAdapter
import com.pelveno.converter.adpter.GalleryAdapter
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.databinding.FragmentGalleryBinding
import com.pelveno.converter.viewmodel.GalleryViewModel
import com.pelveno.converter.widgets.GridItemDecoration
import app.pdf.handlers.GalleryClickListener
import app.pdf.handlers.GalleryItemListener
import app.pdf.handlers.GalleryLazyInitializer
import app.pdf.handlers.GalleryListObserverLambda
import app.pdf.handlers.LocalImageLoadCoroutine
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.ImageFolder
import util.DensityUtils

class GalleryFragment : BaseFragment() {
    lateinit var binding: FragmentGalleryBinding
    /**
     * Scoped to the activity's ViewModelStore, so sibling fragments share this instance.
     */
    val viewModel by createViewModelLazy(
        GalleryViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    val galleryAdapter: GalleryAdapter by lazy { GalleryAdapter() }
    var popupWindow: PopupWindow? = null
    /**
     * Holds copies made by duplicate, so entries are matched by createTime and fileName rather
     * than by reference.
     */
    val selectedList = ArrayList<LocalRes>()
    val folderAdapter = AlbumFolderAdapter()
    /**
     * Each icon is built only when its value is first read, and the cast allows a null result.
     */
    val popupOpenIcon = lazy { GalleryLazyInitializer.expandIcon() as Drawable? }
    val popupClosedIcon = lazy { GalleryLazyInitializer.collapseIcon() as Drawable? }

    var isSelectMode = false
    var isLoading = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_gallery
    }

    override fun initViews() {
        binding = FragmentGalleryBinding.bind(getContentView())
        binding.rvGallery.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvGallery.adapter = galleryAdapter

        binding.rvGallery.addItemDecoration(GridItemDecoration(DensityUtils.dp2px(4.0f)).also {
            it.includeEdge = true
        })
        binding.rvGallery.setHasFixedSize(true)
        galleryAdapter.setOnItemClickListener(GalleryItemListener(this, 0))
        galleryAdapter.addChildClickViewIds(R.id.ivScale)
        galleryAdapter.setOnItemChildClickListener(GalleryItemListener(this, 1))
        // The label is the import string followed by the count in parentheses, such as "(0)"
        // before anything is checked.
        binding.tvImport.text =
            "${resources.getString(R.string.img_import)}(${selectedList.size})"
    }

    override fun initData() {
        // Loading runs off the main thread, and the job is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            LocalImageLoadCoroutine(this@GalleryFragment).invoke(this)
        }
    }

    override fun bindListeners() {
        viewModel.photoList.observe(this, Observer(GalleryListObserverLambda(this, 0)))
        viewModel.selectionState.observe(this, Observer(GalleryListObserverLambda(this, 1)))
        binding.ivBack.setOnClickListener(GalleryClickListener(this, 0))
        binding.tvFolderName.setOnClickListener(GalleryClickListener(this, 1))
        binding.tvCancel.setOnClickListener(GalleryClickListener(this, 2))
        binding.tvImport.setOnClickListener(GalleryClickListener(this, 3))
    }

    /**
     * Nothing happens while photoList has no value. With no name match every folder is deselected
     * and the gallery gets null.
     */
    fun updateSelectedAlbum(folderName: String) {
        // toMutableList copies only the list, so the isSelected changes below land on the same
        // folder objects held in photoList.
        val list = viewModel.photoList.value?.toMutableList()
        if (list != null) {
            var selectedFolder: ImageFolder? = null
            // If two folders share the name, both get selected and the later one's images are
            // shown.
            list.forEach { folder ->
                if (folderName == folder.name) {
                    folder.isSelected = true
                    selectedFolder = folder
                } else {
                    folder.isSelected = false
                }
            }
            folderAdapter.setList(list)
            galleryAdapter.setList(selectedFolder?.images)
        }
    }

    /**
     * Checking adds a copy, while unchecking removes every entry with the same createTime and
     * fileName, so duplicates go too. For example, after checking two images and unchecking one,
     * the label shows "(1)".
     */
    fun onItemChecked(localRes: LocalRes) {
        if (localRes.isChecked) {
            selectedList.add(localRes.duplicate())
        } else {
            val iterator = selectedList.iterator()
            while (iterator.hasNext()) {
                val res = iterator.next()
                if (localRes.createTime == res.createTime && res.fileName == localRes.fileName) {
                    iterator.remove()
                }
            }
        }
        binding.tvImport.text =
            "${resources.getString(R.string.img_import)}(${selectedList.size})"
    }
}
