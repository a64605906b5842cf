/*
 * Shows the license and credits text in a WebView, loading HTML files bundled under the app's
 * "license" assets folder. init sets up the toolbar, side margins and status bar color, then
 * configures zoom and scaling before loading. A failure while listing assets is printed, and the
 * WebView then stays empty.
 */
package com.evmerel.emailwriting.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.callbacks.ActivityViewContract
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.evmerel.emailwriting.R

class LicenseDetailActivity : BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setUpToolbar()
        (binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // These are raw pixel values, so the visible gap changes with screen density.
            setMargins(20, 0, 20, 0)
            binding.wvAll.layoutParams = this
        }
        window.statusBarColor = ContextCompat.getColor(this@LicenseDetailActivity, R.color.colorPrimary)
        loadUrl()
    }

    private fun loadUrl() {
        with(binding.wvAll) {
            // Passing true clears the disk cache as well as memory, so the bundled files are read
            // fresh each time.
            clearCache(true)
            settings.apply {
                builtInZoomControls = true
                setInitialScale(2)
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            try {
                val assets = this@LicenseDetailActivity.assets.list("license")
                assets?.let { assetList ->
                    for (fileName in assetList) {
                        if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".html")) {
                            loadUrl("file:///android_asset/license/$fileName")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        // The end icon is hidden by default in the shared layout and is made visible here as the
        // back button.
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setOnClickListener { onToolbarBackClick(it) }
    }

    private fun onToolbarBackClick(view: View?) {
        // The clicked view is not used; any click simply acts like the system back button.
        onBackPressed()
    }

    override fun getCallback(): ActivityViewContract? {
        return null
    }

}
