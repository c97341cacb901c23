package co.torvotro.tv.View.Activities

import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import co.torvotro.tv.Extentions.listener
import co.torvotro.tv.Extentions.nonNullObserver
import co.torvotro.tv.Extentions.toast
import co.torvotro.tv.Model.DataModels.Notification
import co.torvotro.tv.PublicView.PublicActivity
import co.torvotro.tv.R
import co.torvotro.tv.ViewModel.MainViewModel
import com.orhanobut.hawk.Hawk

/**
 * Entry point of the app. If the stored user flag is set it goes straight to the main activity,
 * otherwise it checks the internet connection and goes to the main activity or the public activity
 * depending on the returned status.
 */
class SplashActivity : AppCompatActivity() {

    private var viewModel: MainViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** init viewModel for MainViewModel processing and sending response to activity */
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        // The observers below are registered on both paths, because finish() on the stored-flag
        // path does not stop the rest of onCreate from running.
        viewModel?.let { viewModel ->
            checkIfTvDevice()
            if (checkUser()) {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                // The NOTIFICATION extra is forwarded only on this stored-flag path.
                val notification = getIntent().getParcelableExtra<Notification>("NOTIFICATION")
                if (notification != null) {
                    intent.putExtra("NOTIFICATION", notification)
                }
                startActivity(intent)
                finish()
            } else {
                // The result arrives through the internetConnection observer below.
                viewModel.checkNetwork()
            }
            /** shows a toast when the splash network status reports a failure */
            viewModel.networkStatusForSplash.listener(this, onError = {
                toast(getString(R.string.app_not_supported))
            })


            viewModel.internetConnection.nonNullObserver(this) {
                if (it.status) {
                    // Setting this flag makes later launches skip the network check and go
                    // straight to MainActivity.
                    Hawk.put("HRINS_USER", true)
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                } else {
                    startActivity(Intent(this@SplashActivity, PublicActivity::class.java))
                }
                // Removes the splash from the back stack whichever activity was started.
                finish()
            }


        }
    }

    /** Stores once whether the device is a TV or a device without a touchscreen */
    private fun checkIfTvDevice() {
        // Only the first launch decides. The stored value is never recomputed afterwards.
        if (!Hawk.contains("IS_TV")) {
            val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
            // A device that is not in television UI mode still counts as a TV when it has no
            // touchscreen.
            if (uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
                    Hawk.put("IS_TV", false)
                } else {
                    Hawk.put("IS_TV", true)
                }
            } else {
                Hawk.put("IS_TV", true)
            }
        }
    }

    private fun checkUser(): Boolean {
        // A missing key reads as false, so the first launch always goes through the network check.
        return Hawk.get("HRINS_USER", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.clearNetworkStatusForSplash()
        viewModel?.networkStatusForSplash?.removeObservers(this)
        viewModel = null
    }


}
