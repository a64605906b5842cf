/*
 * Shows a promotional screen built from ad data stored as JSON and parsed with Gson into an
 * AdDataResponse. Its changeStatus section supplies the logo loaded with Glide, the description,
 * the button labels and the store URL. The navigate button opens that URL in whatever app handles
 * it. Skip moves on to MainActivity, and back closes every activity in the task.
 */
package com.evmerel.emailwriting.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.callbacks.ActivityViewContract
import app.ui.AdDataStore
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.google.gson.Gson
import com.evmerel.emailwriting.R
import app.binding.DemoBinding as ActivityDemoBinding

class DemoActivity : BaseActivity<ActivityDemoBinding>(ActivityDemoBinding::inflate),
    View.OnClickListener {

    private lateinit var adDataResponse: AdDataResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val responseJson = AdDataStore.getAdData(this)
        // adDataResponse is set here and read again in onClick, so init must run before any click
        // is handled.
        adDataResponse =
            Gson().fromJson(responseJson, AdDataResponse::class.java)
        val changeStatus = adDataResponse.changeStatus
        // Glide failures are only printed; the rest of the screen is still filled in.
        try {
            Glide.with(this)
                .load(changeStatus?.appLogo)
                .into(binding.logoImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.descriptionText.text = changeStatus?.description
        // "##" splits the text into name and button labels; trailing empty pieces are dropped.
        // "Get##Open" gives name "Get" and button "Open". "Get##" becomes just ["Get"], so it
        // falls through to the else branch, and the whole raw text goes on the button.
        val buttonText = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (buttonText != null && buttonText.size == 2) {
            binding.nameText.text = buttonText[0]
            binding.navigateText.text = buttonText[1]
        } else {
            binding.navigateText.text = changeStatus?.buttonText
        }
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.navigateText.setOnClickListener(this)
        binding.skipText.setOnClickListener(this)
    }

    override fun getCallback(): ActivityViewContract? {
        return null
    }


    private fun openPlayStore(url: String?) {
        // A null URL, or one that no installed app opens, does nothing.
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // The extra marks that MainActivity was reached from this screen, and finish() removes
        // this screen from the back stack.
        intent.putExtra("comeFromDemo",true)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // Back closes this activity and all activities below it in the task, instead of just this
        // one.
        finishAffinity()
    }

    override fun onClick(view: View?) {
        // Matches on view ids, so only views with the ids tvNavigate and tvSkip react; any other
        // click is ignored.
        when (view?.id) {
            R.id.tvNavigate -> {
                val changeStatus = adDataResponse.changeStatus
                openPlayStore(changeStatus?.playStoreUrl)
            }

            R.id.tvSkip -> {
                navigateToMain()
            }
        }
    }
}
