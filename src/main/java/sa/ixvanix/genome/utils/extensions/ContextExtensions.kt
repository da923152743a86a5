/*
 * Context helpers read colours, drawables and private preferences, open links through external
 * apps, and build local-midnight timestamps. The link helpers depend on startActivity throwing
 * when no app handles the Intent.
 */
package sa.ixvanix.genome.utils.extensions

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import sa.ixvanix.genome.utils.Constants
import java.util.Calendar

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * The !! throws NullPointerException when the resource cannot be loaded.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable =
    ContextCompat.getDrawable(this, drawable)!!

fun Context.getSharedPref(): SharedPreferences {
    return this.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE)
}

fun Context.openWhatsApp(error: () -> Unit) {
    try {
        val url = "https://wa.me/+966500000000"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    } catch (e: Exception) {
        error.invoke()
    }
}

fun Context.openUrl(url: String, app: String) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.setPackage(app)
    try {
        this.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}

@JvmName("openWhatsAppWith")
fun openWhatsApp(context: Context, error: () -> Unit) = context.openWhatsApp(error)

@JvmName("openUrlWith")
fun openUrl(context: Context, url: String, app: String) = context.openUrl(url, app)

fun getDateWithZeroTime(year: Int, monthOfYear: Int, dayOfMonth: Int): Long {
    val cal = Calendar.getInstance()
    // clear() zeroes hour, minute, second and millisecond, so the result is local midnight; MONTH
    // is zero-based, so 0 means January.
    cal.clear()

    cal.set(Calendar.MONTH, monthOfYear)
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    cal.set(Calendar.YEAR, year)

    return cal.timeInMillis
}

fun dismissDialog(dialog: Dialog) {
    if (dialog.isShowing) {
        dialog.dismiss()
    }

}
