/*
 * Provides the shared setup for full-screen fragments. Once the view exists, it builds a progress
 * dialog that cannot be cancelled, then calls the subclass hooks onViewReady, initClickListeners
 * and setObservers in a fixed order, with a network-error observer added first. Error and success
 * messages appear as Snackbars: the Snackbar's own text is hidden and a custom error or success
 * layout is shown instead. Error statuses go through onError, which shows an optional message,
 * runs a handler supplied by the caller, and logs out on an unauthorized error. Logging out clears
 * the view model's session, then restarts the app at the splash screen and finishes the current
 * activity stack.
 */
package sa.ixvanix.genome.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.splash.SplashActivity
import sa.ixvanix.genome.utils.ERRORS
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideSoftKeyboard
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showSoftKeyboard

abstract class BaseFragment : Fragment() {

    abstract fun onViewReady()

    abstract fun initClickListeners()

    abstract fun setObservers()

    abstract fun getViewModel(): BaseViewModel?

    private var pd: Dialog? = null

    /**
     * The progress dialog is built before the subclass hooks run, so onViewReady and observers can
     * already show loading. Until it is built, pd is null and the loading calls do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createCustomProgressDialog()
        onViewReady()
        initListeners()
        initClickListeners()
        setObservers()
    }

    private fun initListeners() {
        // Every emission of showNetworkError shows the same fixed connection message, whatever
        // value it carries.
        observe(getViewModel()?.showNetworkError) {
            showErrorMsg(getString(R.string.check_internet_connection))
        }
    }


    fun showErrorMsg(msg: String?) {
        activity.let {
            // Null or empty messages are dropped without any output, so callers can pass a status
            // message straight through without checking it.
            if (!msg.isNullOrEmpty()) {
                // The Snackbar is attached to the activity's content view rather than to this
                // fragment's view, and it is created with empty text because its own label is
                // hidden below.
                val snackbar =
                    Snackbar.make(requireActivity().findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
                val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                // The Snackbar's default background is made transparent and its text is made
                // invisible, so only the inflated custom layout shows. INVISIBLE still keeps the
                // text's space in the layout.
                snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
                val tvSnackBar = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
                tvSnackBar.visibility = View.INVISIBLE
                val customSnackView: View = layoutInflater.inflate(R.layout.error_message, null)
                customSnackView.findViewById<TextView>(R.id.tv_msg).text = msg
                // Inserting the custom view at index 0 puts it before the hidden default text in
                // the Snackbar layout.
                snackbarLayout.addView(customSnackView, 0)

                snackbar.show()
            }
        }
    }

    fun showMsg(msg: String?) {
        activity.let {
            if (!msg.isNullOrEmpty()) {
                val snackbar =
                    Snackbar.make(requireActivity().findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
                val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
                val tvSnackBar = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
                tvSnackBar.visibility = View.INVISIBLE
                // This is the same steps as showErrorMsg, except that it inflates the success
                // layout.
                val customSnackView: View = layoutInflater.inflate(R.layout.success_message, null)
                customSnackView.findViewById<TextView>(R.id.tv_msg).text = msg
                snackbarLayout.addView(customSnackView, 0)

                snackbar.show()
            }
        }
    }

    private fun createCustomProgressDialog() {
        context?.let {
            pd = Dialog(it, R.style.DialogCustomTheme).also { dialog ->
                dialog.setContentView(R.layout.layout_dialog_progress)
            }
            pd?.setCancelable(false)
        }
    }

    fun showDialogLoading() {
        // If pd is null, pd?.isShowing is null, which equals neither false nor true. So show and
        // hide both do nothing, and repeated calls on a real dialog are also harmless.
        if (pd?.isShowing == false) pd?.show()
    }

    fun hideDialogLoading() {
        if (pd?.isShowing == true) pd?.dismiss()
    }

    fun hideSoftKeyboard() {
        activity.hideSoftKeyboard()
    }

    fun showSoftKeyboard() {
        activity.showSoftKeyboard()
    }

    fun dismissDialog(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun onError(
        error: Status.Error, showErrorMsg: Boolean = true, handleError: () -> Unit
    ) {
        // A missing error code is passed on as 0.
        handleErrorStatus(
            errorMsg = error.message,
            errorCode = error.code ?: 0,
            showErrorMsg = showErrorMsg,
            handleError = handleError
        )
        // Checked after handleErrorStatus, so the message and handleError run before logout. This
        // reads error, not code.
        if (error.error == ERRORS.UN_AUTHORIZED) {
            logout()
        }
    }

    /**
     * This overload for loading more never logs out, even for unauthorized errors. It only shows
     * the message and runs the handler.
     */
    fun onError(
        error: Status.ErrorLoadingMore, showErrorMsg: Boolean = true, handleError: () -> Unit
    ) {
        handleErrorStatus(
            errorMsg = error.message,
            errorCode = error.code,
            showErrorMsg = showErrorMsg,
            handleError = handleError
        )
    }

    private fun handleErrorStatus(
        errorMsg: String?,
        errorCode: Int,
        showErrorMsg: Boolean = true,
        handleError: () -> Unit
    ) {
        // The message is shown before handleError runs. Passing showErrorMsg = false hides only
        // the Snackbar; the handler still runs.
        if (showErrorMsg) showErrorMsg(errorMsg)
        handleError()
    }


    companion object {

        private var forceUpdateDialog: Dialog? = null
    }

    private fun dismissForceUpdateDialog(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
        forceUpdateDialog = null
    }

    /**
     * The view model logs out before the restart, so the splash screen starts with the session
     * already cleared.
     */
    fun logout() {
        getViewModel()?.logout()
        restartApplication()
    }

    private fun restartApplication() {
        // NEW_TASK with CLEAR_TOP starts the splash screen. finishAffinity then finishes this
        // activity and the ones below it that share its affinity, so Back cannot return to the
        // logged-out screens.
        val intent = Intent(requireContext(), SplashActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
        requireActivity().finishAffinity()
    }

    private fun refreshToken() {
        observe(getViewModel()?.statusToken) { status ->
            when (status) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> handleTokenSuccess()
                is Status.Error -> onError(status, handleError = {
                    hideDialogLoading()
                    // error code 218 ends the session
                    if (status.code == 218) {
                        logout()
                    } else {
                        showErrorMsg(status.message)
                    }
                })
            }
        }
    }


    private fun handleTokenSuccess() {
        hideDialogLoading()

    }

    override fun onStop() {
        super.onStop()
        // Hiding the dialog here stops the progress dialog, which cannot be cancelled, from
        // staying on screen after the fragment stops.
        hideDialogLoading()
    }
}
