/*
 * Home screen that first decides whether to hand over to the promotion screen, then wires up the
 * toolbar, the banner, three live mail counts and the navigation. The counts are EmailDao LiveData
 * observed with this activity as lifecycle owner, so they update while the screen is active. Taps
 * open the category screen, the mail list with a COME_FROM value, or the licence screen.
 * onComplete reloads the banner when BaseActivity calls back through getCallback.
 */
package com.evmerel.emailwriting.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import app.base.BaseActivity
import app.binding.MainBinding
import app.callbacks.ActivityViewContract
import app.ui.ActivityUtils
import app.ui.AdDataStore
import com.evmerel.emailwriting.R
import com.evmerel.emailwriting.datalayers.database.EmailDatabase

/**
 * Home screen: the draft, saved and sent counts, New Mail, and the drawer with the licences.
 */
class MainActivity : BaseActivity<MainBinding>(MainBinding::inflate), ActivityViewContract {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored promotion data opens the promotion screen first; its Skip comes back with comeFromDemo.
        if (AdDataStore.getAdData(this) != null && !intent.getBooleanExtra("comeFromDemo", false)) {
            startActivity(Intent(this, DemoActivity::class.java))
            finish()
            // return stops onCreate before any binding or observer setup, since the activity is
            // already finishing.
            return
        }
        ActivityUtils.loadBannerAd(this, binding.adsBinding.container)
        binding.toolbarBinding.tvToolbarTitle.text = getString(R.string.app_name)
        binding.toolbarBinding.ivEnd.setImageResource(R.drawable.ic_menu)
        binding.toolbarBinding.ivEnd.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }

        val emailDao = EmailDatabase.Companion.getInstance(this).emailDao()
        // The draft count passes 0; the saved and sent counts pass 1, as the DAO's issentmail and
        // issavedmail flags.
        emailDao.getDraftMailCount(0).observe(this) { binding.draftCountText.text = it.toString() }
        emailDao.getSavedMailCount(1).observe(this) { binding.savedCountText.text = it.toString() }
        emailDao.getSentMailCount(1).observe(this) { binding.sentCountText.text = it.toString() }

        binding.newMailLayout.setOnClickListener { launchActivity(Intent(this, CategoryActivity::class.java)) }
        binding.draftBackground.setOnClickListener { openMailList("DRAFT") }
        binding.savedBackground.setOnClickListener { openMailList("SAVED") }
        binding.sentBackground.setOnClickListener { openMailList("SENT") }
        // Every drawer item leads to the licence screen, and the drawer is closed first.
        binding.navigationView.setNavigationItemSelectedListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            launchActivity(Intent(this, LicenseDetailActivity::class.java))
            true
        }
    }

    private fun openMailList(comeFrom: String) {
        launchActivity(Intent(this, SentSaveAndDraftMailActivity::class.java).putExtra("COME_FROM", comeFrom))
    }

    override fun getCallback(): ActivityViewContract = this

    override fun onComplete() {
        ActivityUtils.loadBannerAd(this, binding.adsBinding.container)
    }
}
