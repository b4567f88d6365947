/*
 * Hosts ImageSortFragment in flContainer and seeds the view model with the image list passed in
 * the intent. The view model comes from ViewModelLazy, so it is created or fetched from its store
 * on first access, which here is in initData.
 */
package com.pelveno.converter.activity

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelveno.converter.bean.LocalRes
import com.common.base.BaseActivity
import com.pelveno.converter.fragment.ImageSortFragment
import com.pelveno.converter.viewmodel.ImageSortViewModel
import app.ui.ImageSortFactoryProvider
import app.ui.ImageSortStoreProvider
import jpgtopdf.pdftojpg.pdfconverter.R

/**
 * 图片排序activity
 */
class ImageSortActivity : BaseActivity() {

    /**
     * The store, factory and extras come from the provider objects, and the store decides which
     * owner this view model is scoped to.
     */
    val viewModel: ImageSortViewModel by
        ViewModelLazy(
            ImageSortViewModel::class,
            { ImageSortStoreProvider(this, 0)() as ViewModelStore },
            ImageSortFactoryProvider(this),
            { ImageSortStoreProvider(this, 1)() as CreationExtras }
        )
    

    override fun getLayoutId() = R.layout.activity_image_sort

    override fun initData() {
        val imgList = intent?.getParcelableArrayListExtra<LocalRes>("key_img_list")
        if (imgList != null) {
            // Without the "key_img_list" extra, imgList keeps whatever value the view model
            // already holds.
            viewModel.imgList.value = imgList
        }
    }

    override fun initView() {
        // Added without a tag, so it can only be found by its container id; a restored one is kept.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null)
            supportFragmentManager.beginTransaction().add(R.id.flContainer, ImageSortFragment()).commitAllowingStateLoss()
    }

}
