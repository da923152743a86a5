package sa.ixvanix.genome.ui.main.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.splash.SplashActivity

/** Logs in as [idNumber], starts from the launcher and returns the home screen once its status has loaded. */
fun AppTest.launchHome(idNumber: String): MainActivity {
    loginAs(idNumber)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idleFor(2500)
    val main = follow(splash, MainActivity::class.java)
    check(idleUntil { main.findViewById<TextView>(R.id.appointment_status)?.text?.isNotEmpty() == true }) { "no status" }
    return main
}

/** Pulls [sr] down as a finger would: its listener runs. */
fun pull(sr: SwipeRefreshLayout) {
    val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (f.get(sr) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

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

/** Class name of the next activity [from] started (for result or not), or null. */
fun nextStarted(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

/** The view of row [pos] of [rv], once laid out. */
fun AppTest.row(rv: androidx.recyclerview.widget.RecyclerView, pos: Int): View {
    check(idleUntil {
        if (rv.findViewHolderForAdapterPosition(pos) == null) { rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000) }
        rv.findViewHolderForAdapterPosition(pos) != null
    }) { "no row $pos" }
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Starts, as Android would, the activity [from] launched for a result last; returns it with its request. */
fun <T : Activity> followForResult(from: Activity, type: Class<T>): Pair<T, android.content.Intent> {
    val request = shadowOf(from).nextStartedActivityForResult?.intent ?: throw AssertionError("nothing started for result")
    check(request.component?.className == type.name) { "started ${request.component?.className}, not ${type.name}" }
    shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(type, request).setup().get() to request
}

/** Hands the result [child] finished with back to [from], as Android would. */
fun returnResult(from: Activity, request: android.content.Intent, child: Activity) =
    shadowOf(from).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
