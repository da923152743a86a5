/*
 * Null-tolerant Activity helpers hide or show the soft keyboard for the currently focused view and
 * start an Activity from a reified type; the plain functions expose both keyboard helpers to Java.
 */
package sa.ixvanix.genome.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

inline fun Activity?.hideSoftKeyboard() {
    // Without a focused view there is no window token to close the keyboard against, so nothing
    // happens.
    if (this != null && currentFocus != null) {
        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }
}

inline fun Activity?.showSoftKeyboard() {
    val view: View? = this?.currentFocus
    val imm = this?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (view != null) {
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(activity: Activity?) = activity.hideSoftKeyboard()

@JvmName("showSoftKeyboardOf")
fun showSoftKeyboard(activity: Activity?) = activity.showSoftKeyboard()

inline fun <reified T : Activity> Context.launchActivity(noinline init: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(init))
}
