package sa.ixvanix.genome.ui.main.home

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.section

/**
 * Logs in as [idNumber], starts from the launcher and returns the home screen once both status requests of its
 * first display (its own and the user info's) are answered: its loading dialog is shut after the second.
 */
fun AppTest.launchHome(idNumber: String): MainActivity {
    val main = launchMain(idNumber)
    check(idleUntil {
        main.findViewById<TextView>(R.id.appointment_status)?.text?.isNotEmpty() == true &&
            api.log().count { it.endsWith("/request-status") } >= 2 && !homeLoading(main)
    }) { "no status" }
    return main
}

/** Whether home shows its loading dialog (from a request's start until its answer). */
fun homeLoading(main: MainActivity) =
    (BaseFragment::class.java.getDeclaredField("pd").apply { isAccessible = true }.get(main.section()) as Dialog).isShowing

/** Texts of the app's snackbars (error_message / success_message layouts) now in [activity]'s window. */
fun messages(activity: Activity): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.id == R.id.tv_msg && v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

/** The intent of the next activity [from] started (for result or not) for [name] (a class or an action), skipping others. */
fun AppTest.started(from: Activity, name: String): android.content.Intent {
    var found: android.content.Intent? = null
    check(idleUntil {
        while (found == null) {
            val i = shadowOf(from).nextStartedActivity ?: break
            if (i.component?.className == name || i.action == name) found = i
        }
        found != null
    }) { "$name not started" }
    return found!!
}

/** The view of row [pos] of [rv], once laid out. */
fun AppTest.row(rv: androidx.recyclerview.widget.RecyclerView, pos: Int): View {
    check(idleUntil {
        if (rv.findViewHolderForAdapterPosition(pos) == null) { rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000) }
        rv.findViewHolderForAdapterPosition(pos) != null
    }) { "no row $pos" }
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Starts, as Android would, the activity of [type] that [from] launches for a result; returns it with its request. */
fun <T : Activity> AppTest.followForResult(from: Activity, type: Class<T>): Pair<T, android.content.Intent> {
    var request: android.content.Intent? = null
    check(idleUntil {
        while (request == null) {
            val i = shadowOf(from).nextStartedActivityForResult?.intent ?: break
            if (i.component?.className == type.name) request = i
        }
        request != null
    }) { "${type.name} not started for result" }
    return Robolectric.buildActivity(type, request).setup().get() to request!!
}

/** Hands the result [child] finished with back to [from], as Android would. */
fun returnResult(from: Activity, request: android.content.Intent, child: Activity) =
    shadowOf(from).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
