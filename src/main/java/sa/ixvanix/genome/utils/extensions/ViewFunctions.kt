package sa.ixvanix.genome.utils.extensions

import android.view.View
import android.widget.EditText
import sa.ixvanix.genome.R

fun hideView(view: View) = view.hideView()

fun showView(view: View) = view.showView()

fun invisibleView(view: View) = view.invisibleView()

/**
 * OTP box: filled or empty background; once the focused box holds a character, focus moves to next.
 */
fun setEditTextBackground(current: EditText, next: EditText?, text: String) {
    current.setBackgroundResource(if (text.isEmpty()) R.drawable.bg_otp_normal else R.drawable.bg_otp_filled)
    if (text.length == 1 && current.hasFocus()) next?.requestFocus()
}

fun setEditTextErrorBackground(editText: EditText) {
    editText.setBackgroundResource(R.drawable.bg_otp_error)
}
