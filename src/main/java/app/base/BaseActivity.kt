/*
 * Screens extend this with their binding type and receive a binding built in onCreate. Two
 * process-wide companion flags follow navigation: startActivityForResult raises launching and
 * onResume lowers it. onResume also consumes isAppStopped, so getCallback()'s onComplete runs once
 * per return.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.callbacks.ActivityViewContract
import app.ui.ActivityUtils

/**
 * Base of every screen: inflates the screen's binding, opens other screens, and tells the screen's
 * ActivityViewContract when the app comes back after it was stopped.
 */
abstract class BaseActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindingInflater comes from the subclass constructor, for example a binding's
        // one-argument inflate.
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }

    /** The screen's contract, told through onComplete() when the app returns from a stop. */
    abstract fun getCallback(): ActivityViewContract?

    override fun onResume() {
        super.onResume()
        launching = false
        if (isAppStopped) {
            // Cleared before the callback, so a later resume without a new stop skips onComplete;
            // it is cleared even when getCallback returns null.
            isAppStopped = false
            getCallback()?.onComplete()
        }
    }

    /** Opens a screen, after an interstitial when needAd, and through launcher when one is given. */
    fun launchActivity(intent: Intent, needAd: Boolean = false, launcher: ActivityResultLauncher<Intent>? = null) {
        if (needAd) {
            ActivityUtils.showInterstitialAd(this)
        }
        // Both paths reach the startActivityForResult override below, so launching is true
        // afterwards.
        if (launcher != null) launcher.launch(intent) else startActivity(intent)
    }

    /** Every start of a screen or of another app passes here, result launchers included. */
    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        launching = true
        super.startActivityForResult(intent, requestCode, options)
    }

    /** Whether an interstitial is on screen. */
    class AdState {
        var isAdShowing = false
    }

    companion object {
        /** True from the start of another screen or app until a screen of this app resumes. */
        var launching = false
            private set

        /** Set when the process stopped while nothing was being launched (the user left the app). */
        var isAppStopped = false

        @JvmField
        val adState = AdState()

        fun setLaunchingActivity(isLaunching: Boolean) {
            launching = isLaunching
        }
    }
}
