/*
 * Holds reader state as LiveData, including the open document, toolbar visibility and a back
 * event. The reader activity's window-insets listener writes statusBarHeight.
 */
package com.pelveno.converter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelveno.converter.bean.DocBean

class PdfRenderViewModel : ViewModel() {
    // 当前阅读的文档
    val document = MutableLiveData<DocBean>()
    // 顶部栏是否显示
    val toolbarVisible = MutableLiveData<Boolean>()
    // 返回键事件
    val backPressed = MutableLiveData<Boolean>()
    // 状态栏高度（像素）
    val statusBarHeight = MutableLiveData<Int>()
}
