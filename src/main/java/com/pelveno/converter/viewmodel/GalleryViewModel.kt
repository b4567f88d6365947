/*
 * Keeps gallery screen state: plain fields for selection mode, folder name and index, plus
 * LiveData for preview visibility, photo folders and selection changes.
 */
package com.pelveno.converter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppHolder
import media.ImageFolder
import jpgtopdf.pdftojpg.pdfconverter.R

class GalleryViewModel: ViewModel() {
    var isSelecting = false  //选择状态
    /**
     * Resolved once, when the ViewModel is created.
     */
    var currentFolder = AppHolder.getContext().getString(R.string.all_photos)
    // 被选中的索引位置
    var selectedIndex = -1
    // 预览是否打开
    val isPreviewOpen = MutableLiveData<Boolean>()

    // 图片列表
    val photoList = MutableLiveData<List<ImageFolder>>()
    // 预览中的选中变化（位置, 是否选中）
    val selectionState = MutableLiveData<Pair<Int, Boolean>>()
}
