package sa.ixvanix.genome.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.splash.SplashActivity
import sa.ixvanix.genome.utils.ERRORS
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.locale.LocaleHelper

/**
 * Shared base for screen activities. Subclasses call setContentView before super.onCreate, so the
 * hooks below run once the layout is in place.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getViewModel(): BaseViewModel

    abstract fun initView()

    abstract fun initClickListeners()

    abstract fun setObservers()

    private var pd: Dialog? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createCustomProgressDialog()
        initView()
        observe(getViewModel().showNetworkError) {
            showErrorMsg(getString(R.string.check_internet_connection))
        }
        initClickListeners()
        setObservers()
    }

    fun showErrorMsg(msg: String?) = showSnackbar(msg, R.layout.error_message)

    fun showMsg(msg: String?) = showSnackbar(msg, R.layout.success_message)

    /** Snackbar with its own text hidden and the given layout's tv_msg shown instead. */
    private fun showSnackbar(msg: String?, layout: Int) {
        if (msg.isNullOrEmpty()) return
        val snackbar = Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
        snackbarLayout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE
        val customSnackView: View = layoutInflater.inflate(layout, null)
        customSnackView.findViewById<TextView>(R.id.tv_msg).text = msg
        snackbarLayout.addView(customSnackView, 0)
        snackbar.show()
    }

    private fun createCustomProgressDialog() {
        pd = Dialog(this, R.style.DialogCustomTheme).also { dialog ->
            dialog.setContentView(R.layout.layout_dialog_progress)
            dialog.setCancelable(false)
        }
    }

    fun showDialogLoading() {
        if (pd?.isShowing == false) pd?.show()
    }

    fun hideDialogLoading() {
        if (pd?.isShowing == true) pd?.dismiss()
    }

    /** Shows the message (if asked), runs handleError, then logs out on 401. */
    fun onError(error: Status.Error, showErrorMsg: Boolean = true, handleError: () -> Unit) {
        if (showErrorMsg) showErrorMsg(error.message)
        handleError()
        if (error.error == ERRORS.UN_AUTHORIZED) logout()
    }

    /** Ends the session and restarts at the splash screen in a new task. */
    fun logout() {
        getViewModel().logout()
        getViewModel().saveUser(null)
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishAffinity()
    }

    /** Ends the session without restarting; the caller opens the next screen. */
    fun resetPasswordLogout() {
        getViewModel().logout()
        getViewModel().saveUser(null)
    }

    override fun onStop() {
        super.onStop()
        hideDialogLoading()
    }
}
