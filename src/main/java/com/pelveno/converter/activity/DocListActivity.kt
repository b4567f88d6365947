package com.pelveno.converter.activity

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import callbacks.ActivityCallback
import com.common.base.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pelveno.converter.databinding.ActivityDocListBinding
import com.pelveno.converter.fragment.DocListFragment
import com.pelveno.converter.fragment.SearchFragment
import com.pelveno.converter.viewmodel.DocListViewModel
import com.pelveno.converter.widgets.FavoriteDialog
import app.core.AnalyticsLogger
import app.core.AppStorage
import app.ui.ClickAction
import app.ui.DocListFactoryProvider
import app.ui.DocListStoreProvider
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.AppPaths
import ads.AdDisplayPolicy

/**
 * 首页activity
 */
class DocListActivity : BaseActivity() {

    val viewModel: DocListViewModel by
        ViewModelLazy(
            DocListViewModel::class,
            DocListStoreProvider(this, 0) as () -> ViewModelStore,
            DocListFactoryProvider(this),
            DocListStoreProvider(this, 1) as () -> CreationExtras
        )

    lateinit var binding: ActivityDocListBinding

    override fun getLayoutId() = R.layout.activity_doc_list

    override fun initData() {
        // Remote config is fetched at most once an hour (3600 s). fetchAndActivate applies the
        // values as soon as a fetch succeeds; the listener hands them to the ad policy and the feedback flag.
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            AdDisplayPolicy.loadRemoteConfigs(remoteConfig.getString("remote_ad_configs"))
            AppStorage.mKv.putBoolean("enable_feedback", remoteConfig.getBoolean("enable_feedback"))
        }
        // Documents load on the IO dispatcher so the main thread is not blocked.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadDocs()
        }
    }

    override fun initView() {
        val view = getContentView()
        val layout = view as DrawerLayout
        // Id of the first required child that could not be found
        var missingId = R.id.flContainer
        val flContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flContainer)
        if (flContainer != null) {
            val flSearchResult = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flSearchResult)
            if (flSearchResult != null) {
                binding = ActivityDocListBinding(layout, flContainer, flSearchResult)
                // commitAllowingStateLoss does not throw if state was already saved, but the add
                // can then be lost when the activity is restored. A restored list is kept.
                if (supportFragmentManager.findFragmentByTag("DocListFragment") == null)
                    supportFragmentManager.beginTransaction().add(R.id.flContainer, DocListFragment(), "DocListFragment").commitAllowingStateLoss()
                AnalyticsLogger.logShow("show_main_page")
                return
            }
            // Reached when flContainer exists but flSearchResult does not, so the exception names
            // flSearchResult.
            missingId = R.id.flSearchResult
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        viewModel.isSearching.observe(this, Observer(ActivityCallback(this, 2)))
        binding.secondaryFrame.setOnClickListener(ClickAction(0))
    }

    var favoriteDialog: FavoriteDialog? = null

    override fun onRestart() {
        super.onRestart()
        // Documents made, renamed or deleted on other screens show on return.
        viewModel.loadDocs()
        // The dialog shows on restart once at least three conversions have succeeded, unless the
        // flag is true. This method never writes the flag, so while it stays false the dialog
        // reappears on every restart.
        val flag = AppStorage.mKv.getBoolean("is_show_favorite_dlg", false)
        if (!flag &&
            AppStorage.mKv.getInt("convert_pdf_success_count", 0) >= 3
        ) {
            // One dialog instance is created on first need and reused afterwards.
            if (favoriteDialog == null) {
                favoriteDialog = FavoriteDialog(this, R.style.CustomDialogStyle)
            }
            favoriteDialog?.show()
            AnalyticsLogger.logShow("favorite_dlg_show")
        }
    }

    override fun onBackPressed() {
        // Back closes an open search overlay first. Only when the overlay is hidden does the
        // activity handle back normally.
        if (binding.secondaryFrame.getVisibility() == View.VISIBLE) {
            closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    fun closeSearch() {
        // The fragment is removed before the frame is cleared and hidden. With no search fragment,
        // only the frame is reset.
        searchFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            this.searchFragment = null
        }
        binding.secondaryFrame.setVisibility(View.GONE)
        binding.secondaryFrame.removeAllViews()
    }

    var searchFragment: SearchFragment? = null

    override fun onRequestPermissionsResult(rc: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(rc, permissions, grantResults)
        // For request code 20, paths are set up only if every permission is granted; any permission
        // not granted returns early. Below Android M the check is skipped because
        // permissions are granted at install.
        if (rc == 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (perm in GalleryActivity.requiredPermissions) {
                    if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) return
                }
            }
            AppPaths.init(this)
        }
    }
}
