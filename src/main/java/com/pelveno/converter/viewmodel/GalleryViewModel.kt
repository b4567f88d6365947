package com.pelveno.converter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppHolder
import com.pelveno.converter.bean.ImageAlbumBean
import com.pelveno.converter.bean.ImageBean
import jpgtopdf.pdftojpg.pdfconverter.R

class GalleryViewModel: ViewModel() {
    var isSelecting = false  //选择状态
    /**
     * Resolved once when the view model is created, so a later locale change does not update it.
     */
    var allPhotosTitle = AppHolder.getContext().getString(R.string.all_photos)
    // 被选中的索引位置
    var selectedIndex = -1
    // 文件夹列表
    val albumList = MutableLiveData<ArrayList<ImageAlbumBean>?>()

    // 图片列表
    val photoList = MutableLiveData<ArrayList<ImageBean>?>()
    // 全选状态
    val selectionState = MutableLiveData<Int?>()
}
