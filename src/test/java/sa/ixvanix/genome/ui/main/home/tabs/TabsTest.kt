package sa.ixvanix.genome.ui.main.home.tabs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.ui.main.launchMain

/** Helpers shared by the tabs tests: from the launcher to a home tile, pager pages, list rows. */
abstract class TabsTest : AppTest() {

    /** Logs in, starts from the launcher, taps the home [tile] and opens the screen it asks for. */
    fun <T : Activity> openTile(idNumber: String, tile: Int, type: Class<T>): T {
        val main = launchMain(idNumber)
        main.findViewById<View>(tile).performClick()
        return follow(main, type)
    }

    /** The intent [from] started last, checked against [type]. */
    fun started(from: Activity, type: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return intent
    }

    /** Taps tab [index] and returns the view of the pager page it shows. */
    fun page(activity: FragmentActivity, tabs: Int, index: Int): View {
        activity.findViewById<TabLayout>(tabs).getTabAt(index)!!.select()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /** The Paging 3 adapter behind a list with load state header and footer. */
    fun paged(rv: RecyclerView): PagingDataAdapter<*, *> =
        (rv.adapter as ConcatAdapter).adapters.first { it is PagingDataAdapter<*, *> } as PagingDataAdapter<*, *>

    /** The row at [position] of the list's adapter (headers included), scrolled into view. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The laid out row whose view [id] shows [text]. */
    fun row(rv: RecyclerView, id: Int, text: String): View {
        idleUntil { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(id)?.text == text } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(id)?.text == text }
    }

    /** Whether a TextView under [root] (e.g. a snackbar's message in the decor view) shows [text]. */
    fun shows(root: View, text: String): Boolean = when (root) {
        is TextView -> root.isShown && root.text.toString() == text
        is android.view.ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    /** The catalogue name of a patient's lab test, as its rows show it. */
    fun testName(idNumber: String, patientLabTestId: String): String = synchronized(api.store()) {
        val s = api.store()
        s.test(s.labTest(s.byIdNumber(idNumber), patientLabTestId).lab_test_id).name
    }
}
