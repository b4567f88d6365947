/*
 * Base dialog whose final onCreate inflates the subclass's layout id, sets it as the content view
 * and then calls initView, so the order of these steps always holds.
 */
package com.common.base.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatDialog

abstract class BaseDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    lateinit var rootView: View


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading rootView before this assignment throws, because it is lateinit.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(rootView)
        initView()
    }


    abstract fun getLayoutId(): Int

    abstract fun initView()
}
