/*
 * Shows the user's upcoming appointments in a list. The list is requested on every resume, on
 * retry, and when an activity-level broadcast with type "appointment" arrives.
 * NextAppointmentViewModel reports each request as a Status, and setObservers maps that status to
 * a loading dialog, the list, an empty-state view or a retry row. Tapping an item opens
 * appointment details for type 1 and test sampling for any other type. The broadcast receiver is
 * registered with the activity in onViewReady and unregistered in onDestroy, so it follows the
 * fragment's lifetime rather than the view's.
 */
package sa.ixvanix.genome.ui.main.appointments.next

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.AppointmentItem
import sa.ixvanix.genome.databinding.FragmentNextAppointmentsBinding
import sa.ixvanix.genome.ui.main.appointments.AppointmentsShareViewModel
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsActivity
import sa.ixvanix.genome.ui.main.appointments.past.Interaction
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class NextAppointmentFragment : BaseFragment(), Interaction {
    private var _binding: FragmentNextAppointmentsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Null until onViewReady runs, which is why the receiver reaches it with ?. calls.
     */
    private var sharedViewModel: AppointmentsShareViewModel? = null
    private val upcomingViewModel: NextAppointmentViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = upcomingViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNextAppointmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the inflated views so the fragment keeps no reference to them once its view is
        // gone.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume means returning from the details or sampling screen shows a
        // fresh list.
        upcomingViewModel.getUpcomingAppointments()
    }

    override fun onViewReady() {
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(AppointmentsShareViewModel::class.java)
        registerReceiver()
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("sa.ixvanix.genome.notifications.NotificationBroadcastReceiver")
        requireActivity().registerReceiver(receiver, intentFilter)
    }

    override fun initClickListeners() {
        binding.llRetry.llRetry.setOnClickListener {
            // The retry row is hidden before the new request, and the Loading status then brings
            // up the dialog.
            binding.llRetry.llRetry.hideView()
            upcomingViewModel.getUpcomingAppointments()
        }
    }

    override fun setObservers() {
        observe(this, upcomingViewModel.upcomingAppointmentsStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    // The Success payload is cast to a response holding a list of AppointmentItem.
                    val response =
                        (it.data as BaseResponse<ArrayList<AppointmentItem>>)
                    // Only null data shows the empty-state view; a non-null empty list takes the
                    // else branch and gives an empty RecyclerView.
                    if (response.data == null) {
                        binding.rv.hideView()
                        binding.noAppointments.showView()
                    } else {
                        binding.rv.showView()
                        binding.noAppointments.hideView()
                        setData(response.data!!)
                    }
                }
                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        showErrorMsg(it.message)
                        // On failure the list and empty state are hidden and the retry row is
                        // shown, so the user can request again.
                        binding.rv.hideView()
                        binding.llRetry.llRetry.showView()
                        binding.noAppointments.hideView()
                    }
                }
                else -> Unit
            }
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // With no intent or extras, these fall back to "" and 0, and neither branch below
            // runs.
            val type = intent?.extras?.getString("type") ?: ""
            val status = intent?.extras?.getInt("request_status") ?: 0
            if (type == "appointment") upcomingViewModel.getUpcomingAppointments()
            // postValue is used so the shared flag can be set from the receiver's callback thread.
            if (status == 8) sharedViewModel?.changeTabName?.postValue(false)
        }
    }

    private fun setData(data: ArrayList<AppointmentItem>) {
        // A fresh adapter is built on each successful load, replacing any earlier one.
        val adapter = NextAppointmentsAdapter(this)
        binding.rv.adapter = adapter
        adapter.submitList(data)
    }

    /**
     * Created as a field initializer, so it is registered while the fragment is being constructed,
     * as registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
            }
        }

    override fun onDetailsItemClicked(position: Int, item: AppointmentItem) {
        // For any type other than 1, a missing bookable or missing fields fall back to "" for the
        // test id and the lab name.
        if (item.type == 1) {
            AppointmentDetailsActivity.start(requireActivity(), item, false, false)
        } else {
            val testId = item.bookable?.labTestId ?: ""
            val labName = item.bookable?.agency_name ?: ""
            TestSamplingActivity.start(
                requireActivity(),
                testId,
                labName,
                6,
                resultLauncher,
                false
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewReady.
        requireActivity().unregisterReceiver(receiver)
    }
}
