/*
 * Shows the gallery list, with an overlay frame for previews, once media permissions are held.
 * initView binds the layout and calls checkPermissions(true), which prompts under code 10 when
 * anything is missing. The result reaches onRequestPermissionsResult, which calls
 * checkPermissions(false), so a denial finishes the activity instead of prompting again. With
 * every permission granted, it initializes AppPaths and adds GalleryFragment once by tag. initData
 * reads a selection flag from the intent, and a back press first closes the overlay while
 * binding.secondaryFrame is visible.
 */
package com.pelveno.converter.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import callbacks.ActivityCallback
import com.common.base.BaseActivity
import com.pelveno.converter.databinding.ActivityGalleryBinding
import com.pelveno.converter.fragment.GalleryFragment
import com.pelveno.converter.fragment.PreviewFragment
import com.pelveno.converter.viewmodel.GalleryViewModel
import app.core.AppHolder
import app.ui.GalleryFactoryProvider
import app.ui.GalleryStoreProvider
import jpgtopdf.pdftojpg.pdfconverter.R
import ads.AppPaths

/**
 * 相册activity
 */
class GalleryActivity : BaseActivity() {
    companion object {
        @JvmField
        val requiredPermissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

    }

    lateinit var binding: ActivityGalleryBinding

    val viewModel: GalleryViewModel by
    ViewModelLazy(
        GalleryViewModel::class,
        { GalleryStoreProvider(this, 0)() as ViewModelStore },
        GalleryFactoryProvider(this),
        { GalleryStoreProvider(this, 1)() as CreationExtras }
    )

    override fun getLayoutId() = R.layout.activity_gallery

    override fun initData() {
        // A missing extra or a null intent leaves selecting off.
        viewModel.isSelecting = intent?.getBooleanExtra("key_set_result", false) ?: false
    }

    /**
     * closePreview removes this fragment and resets it to null; while it is null there is nothing
     * to remove.
     */
    var previewFragment: PreviewFragment? = null

    override fun initView() {
        val view = getContentView()
        // Id of the first required child that could not be found
        var missingId = R.id.flContainer
        val flContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flContainer)
        if (flContainer != null) {
            missingId = R.id.flPreviewContainer
            val flPreviewContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flPreviewContainer)
            if (flPreviewContainer != null) {
                // The root is cast to DrawerLayout and throws ClassCastException if the layout
                // root differs.
                binding = ActivityGalleryBinding(view as DrawerLayout, flContainer, flPreviewContainer)
                checkPermissions(true)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        viewModel.isPreviewOpen.observe(this, Observer(ActivityCallback(this, 3)))
    }

    /**
     * If any permission is missing, this either requests all of them under code 10 or, when called
     * from the request result, finishes the activity, so the user is not prompted in a loop. The
     * fragment is added only when every permission is held; below Android M the loop is skipped.
     */
    fun checkPermissions(requestIfMissing: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (perm in requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    if (requestIfMissing) {
                        // The whole array is requested, including any permission already held, and
                        // the loop stops at the first missing one.
                        ActivityCompat.requestPermissions(this, requiredPermissions, 10)
                    } else {
                        finish()
                    }
                    return
                }
            }
        }
        AppPaths.init(AppHolder.getContext())
        // The tag lookup keeps a second GalleryFragment from being added when this runs again, for
        // example after the activity is recreated.
        if (supportFragmentManager.findFragmentByTag("GalleryFragment") == null)
            supportFragmentManager.beginTransaction().add(R.id.flContainer, GalleryFragment(), "GalleryFragment").commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        if (binding.secondaryFrame.getVisibility() == View.VISIBLE) {
            closePreview()
        } else {
            super.onBackPressed()
        }
    }

    fun closePreview() {
        previewFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        this.previewFragment = null
        binding.secondaryFrame.removeAllViews()
        binding.secondaryFrame.setVisibility(View.GONE)
    }

    override fun onRequestPermissionsResult(rc: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(rc, permissions, grantResults)
        // Results under any other request code are ignored.
        if (rc == 10) {
            checkPermissions(false)
        }
    }
}
