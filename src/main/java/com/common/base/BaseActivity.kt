/*
 * Gives every screen one creation order. The layout is inflated and set as the content before any
 * hook runs, so hooks can already find their views.
 */
package com.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Inflates getLayoutId() as the content view, then runs the screen's hooks in order.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set in onCreate; calling getContentView before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null)
        setContentView(contentView)
        initView()
        initData()
        initListeners()
        // The device id and ad consent steps run last, after the views, data and listeners are set
        // up.
        putDeviceId()
        requestAdConsent()
    }

    abstract fun getLayoutId(): Int

    fun getContentView(): View = contentView

    open fun initView() {}

    open fun initData() {}

    open fun initListeners() {}

    open fun putDeviceId() {}

    open fun requestAdConsent() {}
}
