/*
 * Shares the sort screen's state as LiveData that observers can follow: the images passed in from
 * the gallery and the outcome of a conversion.
 */
package com.pelveno.converter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.bean.LocalRes

class ImageSortViewModel : ViewModel() {
    // Images handed over from the gallery
    val imgList = MutableLiveData<ArrayList<LocalRes>>()

    // Outcome of a conversion: (entry inserted, bean of the written PDF or null)
    val resultLiveData = MutableLiveData<Pair<Boolean, DocBean?>>()
}
