package sa.ixvanix.genome.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.appointments.AppointmentsFragment

/** Logs in as the patient and starts the app from the launcher, as far as the main screen. */
internal fun AppTest.launchMain(idNumber: String): MainActivity {
    loginAs(idNumber)
    return follow(launch(), MainActivity::class.java)
}

internal fun MainActivity.section(): Fragment? = supportFragmentManager.findFragmentById(R.id.fl_main)

/** Taps a bottom navigation item and waits for its section. */
internal inline fun <reified T : Fragment> AppTest.openSection(main: MainActivity, navId: Int): T {
    main.findViewById<View>(navId).performClick()
    check(idleUntil { main.section() is T && main.section()!!.view != null })
    return main.section() as T
}

/** Opens the appointments section on its tab [tab] and returns the view of that tab's page [T]. */
internal inline fun <reified T : Fragment> AppTest.appointmentsPage(main: MainActivity, tab: Int): View {
    val section = openSection<AppointmentsFragment>(main, R.id.nav_appointments)
    section.requireView().findViewById<TabLayout>(R.id.tl_appointments).getTabAt(tab)!!.select()
    check(idleUntil { section.childFragmentManager.fragments.any { it is T && it.view != null } })
    return section.childFragmentManager.fragments.first { it is T }.requireView()
}

/** The row views a RecyclerView shows. */
internal fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

/** A pull to refresh, as the user's swipe ends: the layout's listener is told. */
internal fun SwipeRefreshLayout.pull() {
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
