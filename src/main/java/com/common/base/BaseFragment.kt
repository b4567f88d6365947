/*
 * Hooks run in onViewCreated, after inflation. They run again whenever the fragment's view is
 * recreated, and each time contentView points at the new view.
 */
package com.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutRes() (by default getLayoutId()) and runs the hooks once the view exists.
 * Subclasses use one of three sets of hook names; all are called, in this order.
 */
abstract class BaseFragment : Fragment() {

    private lateinit var contentView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here; the fragment manager adds it to the container.
        contentView = inflater.inflate(getLayoutRes(), container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepareViews()
        initViews()
        initView()
        bindViews()
        initListeners()
        bindListeners()
        initData()
    }

    /**
     * 0 names no layout, so a subclass must override getLayoutId or getLayoutRes, or inflation
     * fails.
     */
    open fun getLayoutId(): Int = 0

    open fun getLayoutRes(): Int = getLayoutId()

    fun getContentView(): View = contentView

    /**
     * Returns the same view as getContentView.
     */
    fun getRootView(): View = contentView

    open fun onPrepareViews() {}

    open fun initViews() {}

    open fun initView() {}

    open fun bindViews() {}

    open fun initListeners() {}

    open fun bindListeners() {}

    open fun initData() {}
}
