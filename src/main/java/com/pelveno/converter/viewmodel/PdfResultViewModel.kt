/*
 * Keeps the result screen's state in LiveData, so observers see the finished document and the
 * leave signal, and both survive configuration changes.
 */
package com.pelveno.converter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelveno.converter.bean.DocBean

class PdfResultViewModel : ViewModel() {
    // The PDF just made
    val resultData = MutableLiveData<DocBean>()

    // Set when the user leaves the result screen
    val backPressed = MutableLiveData<Boolean>()
}
