package sa.ixvanix.genome.ui.main.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.FragmentAppointmentsBinding
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentFragment
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsFragment
import sa.ixvanix.genome.utils.extensions.observe

/**
 * The appointments section of MainActivity: upcoming and past appointments in two tabs.
 */
class AppointmentsFragment : BaseFragment() {
    private var _binding: FragmentAppointmentsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val appointmentsViewModel: AppointmentsViewModel by viewModel()
    private var sharedViewModel: AppointmentsShareViewModel? = null

    override fun getViewModel(): BaseViewModel = appointmentsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppointmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewReady() {
        // Scoped to the activity, the same instance NextAppointmentFragment posts to.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(AppointmentsShareViewModel::class.java)
        binding.vpAppointments.adapter = ViewPagerAdapter(this)
        TabLayoutMediator(binding.tlAppointments, binding.vpAppointments) { tab, position ->
            tab.text = resources.getStringArray(R.array.appointments_tabs)[position]
        }.attach()
    }

    override fun initClickListeners() {
    }

    override fun setObservers() {
        // false: the upcoming appointment was rejected, so the first tab says there is none.
        observe(viewLifecycleOwner, sharedViewModel?.changeTabName) {
            binding.tlAppointments.getTabAt(0)?.text = if (it) {
                resources.getStringArray(R.array.appointments_tabs)[0]
            } else {
                getString(R.string.no_next_appointment)
            }
        }
    }

    /**
     * Pages in order: upcoming, past.
     */
    class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> NextAppointmentFragment()
                else -> PastAppointmentsFragment()
            }
        }

        override fun getItemCount(): Int = 2
    }
}
