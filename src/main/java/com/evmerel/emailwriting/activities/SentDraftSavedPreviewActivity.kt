/*
 * Shows one saved mail read-only. onCreate calls init, which loads a banner ad, reads the
 * MailModel passed under "MAIL_MODEL", shows the toolbar action only when "COME_FROM" is "DRAFT",
 * and fills the text fields. Tapping that action sends the same model to SendMailActivity through
 * resultLauncher. If that screen returns the success code, showExitAd is cleared, so going back
 * skips the interstitial. readMailModel must run before populateMailFields and openSendMail, since
 * mailModel is lateinit.
 */
package com.evmerel.emailwriting.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.binding.ActivitySentDraftSavedPreviewBinding
import app.callbacks.ActivityViewContract
import app.ui.ActivityResultCodes
import app.ui.ActivityUtils
import app.ui.DateUtils
import com.evmerel.emailwriting.R
import com.evmerel.emailwriting.datalayers.database.model.MailModel

class SentDraftSavedPreviewActivity :
    BaseActivity<ActivitySentDraftSavedPreviewBinding>(ActivitySentDraftSavedPreviewBinding::inflate),
    ActivityViewContract, View.OnClickListener {
    // Cleared when a launched screen reports the success result code; then no exit ad is shown
    private var showExitAd: Boolean = true

    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, as the
     * result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> this.onEditResult(result) }

    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == ActivityResultCodes.getSuccessResultCode()) {
            showExitAd = false
        }
    }

    private lateinit var mailModel: MailModel


    private fun openSendMail() {
        val intent = Intent(this, SendMailActivity::class.java)
        intent.putExtra("MAIL_MODEL", mailModel)
        launchActivity(
            intent,
            needAd = true,
            launcher = resultLauncher
            )
    }


    @Suppress("DEPRECATION")
    private fun readMailModel() {
        val extras = intent.extras
        // The cast is to a non-null type, so a missing extra or a value of another type throws
        // here and onCreate fails.
        mailModel = extras?.getSerializable("MAIL_MODEL") as MailModel
    }

    private fun loadAd() {
        ActivityUtils.loadBannerAd(this, binding.adLayout.container)
        ActivityUtils.applyEdgeToEdge(this)
    }

    private fun init() {
        loadAd()
        readMailModel()
        setUpToolbar()
        bindClickListeners()
        populateMailFields()
    }

    private fun bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this)
        binding.toolbar.actionText.setOnClickListener(this)
    }

    private fun populateMailFields() {
        binding.fromMailText.text = mailModel.frommail
        binding.toMailText.text = mailModel.tomail
        binding.subjectText.text = mailModel.subjectname
        binding.bodyText.text = mailModel.body

        val time = mailModel.time
        // A null time stays null through the safe call and is passed to formatDateTime as null.
        binding.timeText.text = DateUtils.formatDateTime(time?.toLong())
    }

    private fun setUpToolbar() {
        val extras = intent.extras
        // On a null String, toString yields "null", so a missing extra simply fails the DRAFT
        // check below.
        val comeFrom = extras?.getString("COME_FROM").toString()

        // This is the only place the action text is set and made visible.
        if (comeFrom == "DRAFT") {
            binding.toolbar.actionText.text = getString(R.string.rename)
            binding.toolbar.actionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edite_mail, 0, 0, 0)
            binding.toolbar.actionText.visibility = View.VISIBLE
        }
    }

    override fun getCallback(): ActivityViewContract = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Reloads the banner and re-applies edge-to-edge each time the contract reports completion.
     */
    override fun onComplete() {
        loadAd()
    }

    override fun onClick(v: View) {
        if (v === binding.toolbar.backButton) {
            onBackPressed()
        } else if (v === binding.toolbar.actionText) {
            openSendMail()
        }
    }

    /**
     * super runs first, so the interstitial is requested while the activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (showExitAd) {
            ActivityUtils.showInterstitialAd(this)
        }
    }
}
