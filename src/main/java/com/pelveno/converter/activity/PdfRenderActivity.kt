/*
 * Displays a PDF full screen, taken either from a DocBean extra or from a share or view intent
 * that carries a PDF Uri. initView binds the layout, hides the system bars, hands footer insets to
 * a listener and checks storage permissions under code 10. initData then calls loadDocument with
 * the DocBean extra. loadDocument puts a DocBean straight into the view model; otherwise it pulls
 * a Uri out of the intent and runs DocumentCallback only after a permission check under code 12.
 * onNewIntent and the permission results rerun loadDocument against the current intent.
 */
package com.pelveno.converter.activity

import android.content.pm.PackageManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import callbacks.ActivityCallback
import callbacks.DocumentCallback
import com.common.base.BaseActivity
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.databinding.ActivityPdfPreviewBinding
import com.pelveno.converter.viewmodel.PdfRenderViewModel
import app.core.AnalyticsLogger
import app.ui.PdfRenderFactoryProvider
import app.ui.PdfRenderStoreProvider
import jpgtopdf.pdftojpg.pdfconverter.R
import listeners.ActivityListener

/**
 * pdf阅读activity
 */
class PdfRenderActivity : BaseActivity() {

    lateinit var binding: ActivityPdfPreviewBinding

    val viewModel: PdfRenderViewModel by
        ViewModelLazy(
            PdfRenderViewModel::class,
            { PdfRenderStoreProvider(this, 0).invoke() as ViewModelStore },
            PdfRenderFactoryProvider(this),
            { PdfRenderStoreProvider(this, 1).invoke() as CreationExtras }
        )

    override fun getLayoutId() = R.layout.activity_pdf_preview

    override fun initData() {
        loadDocument(intent?.getParcelableExtra<DocBean>("key_doc_bean"), true)
    }

    override fun initView() {
        val view = getContentView()
        val flContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flContainer)
        if (flContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.flContainer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val rootLayout = view as ConstraintLayout
        // The root layout is passed twice, filling both the binding's root and a later field.
        binding = ActivityPdfPreviewBinding(rootLayout, flContainer, rootLayout)
        // Content draws under the system bars, which are then hidden; the footer's insets go to
        // the listener set next.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.getDecorView()).hide(WindowInsetsCompat.Type.systemBars())
        ViewCompat.setOnApplyWindowInsetsListener(binding.footerLayout, ActivityListener(this, 18))
        checkPermissions(10, true, ActivityCallback(this, 4))
        AnalyticsLogger.logShow("show_pdf_read")
    }

    /**
     * Invokes callback with true only when all permissions are granted, which is always the case
     * below Android M. Otherwise it prompts under requestCode or, when requestIfMissing is false,
     * finishes the activity, and the callback does not run.
     */
    fun checkPermissions(requestCode: Int, requestIfMissing: Boolean, callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (perm in GalleryActivity.requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    if (requestIfMissing) {
                        // All required permissions are requested together, including any already
                        // held.
                        ActivityCompat.requestPermissions(this, GalleryActivity.requiredPermissions, requestCode)
                    } else {
                        finish()
                    }
                    return
                }
            }
        }
        callback.invoke(true)
    }

    fun loadDocument(doc: DocBean?, requestIfMissing: Boolean) {
        if (doc != null) {
            // A DocBean wins: the intent's type and action are not read at all.
            viewModel.document.value = doc
            return
        }
        var pdfUri: Uri? = null
        val type: String? = intent.getType()
        val action: String? = intent.getAction()
        // startsWith also accepts types with parameters, such as "application/pdf; name=a". Any
        // other type, or a missing action, leaves pdfUri null.
        if (type != null &&
            type.startsWith("application/pdf") &&
            action != null
        ) {
            when (action) {
                Intent.ACTION_SEND ->
                    pdfUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                // ACTION_VIEW parses the data string, while ACTION_SENDTO takes the data Uri
                // directly and ACTION_SEND reads EXTRA_STREAM.
                Intent.ACTION_VIEW ->
                    pdfUri = Uri.parse(intent.getDataString() ?: "")
                Intent.ACTION_SENDTO ->
                    pdfUri = intent.data
                else -> {}
            }
        }
        // With no Uri, nothing is loaded and no prompt appears.
        if (pdfUri != null) {
            AnalyticsLogger.logClick(14, "intent_data_uri", null)
            // requestIfMissing true on a first load prompts for permissions, while
            // false after a result finishes the activity on denial.
            checkPermissions(12, requestIfMissing, DocumentCallback(1, this, pdfUri))
        }
    }

    override fun onBackPressed() {
        // super is not called, so back does not close the activity here. It only sets backPressed
        // for whatever observes the view model.
        viewModel.backPressed.value = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Without setIntent, loadDocument would keep reading the launch intent's type, action
            // and data.
            setIntent(intent)
        }
        // Passing null means a DocBean extra on the new intent is ignored; only its Uri is
        // considered.
        loadDocument(null, true)
    }

    override fun onRequestPermissionsResult(rc: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(rc, permissions, grantResults)
        // Code 10 rechecks without prompting again, then loads the intent's document: its own
        // request (12) came while 10 was pending and was cancelled with empty results. Code 12
        // reruns the intent load with requestIfMissing false, so a denial finishes the activity.
        if (rc == 10) {
            checkPermissions(10, false, ActivityCallback(this, 4))
            loadDocument(null, false)
        } else if (rc == 12 && grantResults.isNotEmpty()) {
            loadDocument(null, false)
        }
    }
}
