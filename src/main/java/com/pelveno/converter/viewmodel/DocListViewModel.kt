/*
 * Keeps the document list screen's state across configuration changes. loadDocs reads every stored
 * document off the main thread and publishes it through docList. isSearching carries whether the
 * search overlay is shown.
 */
package com.pelveno.converter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelveno.converter.bean.DocBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.DocumentStore

class DocListViewModel : ViewModel() {
    // 文档列表
    val docList = MutableLiveData<List<DocBean>>()
    // 搜索浮层是否显示
    val isSearching = MutableLiveData<Boolean>()

    /**
     * Reads the document table on the IO dispatcher and posts it; callable from any thread.
     */
    fun loadDocs() {
        // viewModelScope cancels this read if the view model is cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            docList.postValue(DocumentStore.queryAll())
        }
    }
}
