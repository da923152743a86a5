/*
 * Shows an agency's working schedules as a list inside a cancelable dialog. newInstance serializes
 * the AgencyItem to JSON under the "times" argument key. onViewReady reads that string back,
 * rebuilds the AgencyItem and submits its schedules to a WorkingTimesAdapter attached to the
 * RecyclerView. The binding is assigned in onCreateView, so any method that touches it must run
 * after the view is created.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.WorkingTime

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.AgencyItem
import sa.ixvanix.genome.databinding.DialogWorkingTimesBinding
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingViewModel
import sa.ixvanix.genome.utils.extensions.toJsonString
import sa.ixvanix.genome.utils.extensions.toObjectFromJson

class WorkingTimesDialog : BaseDialogFragment() {
    private val testSamplingViewModel: TestSamplingViewModel by viewModel()
    lateinit var binding : DialogWorkingTimesBinding

    override fun getViewModel(): BaseViewModel = testSamplingViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWorkingTimesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        binding.btnFinish.setOnClickListener { dismiss() }
    }

    override fun setObservers() {}

    override fun onViewReady() {
        // A transparent window background means only the inflated layout is drawn, not a default
        // dialog backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true
        // Falls back to an empty string when there are no arguments or no "times" entry; the key
        // must match the one written in newInstance.
        val agencyJson = arguments?.getString("times") ?: ""
        val agency = toObjectFromJson(agencyJson, AgencyItem::class.java)
        val adapter = WorkingTimesAdapter()
        binding.rv.adapter = adapter
        adapter.submitList(agency.schedules)
    }

    companion object {
        fun newInstance(agency: AgencyItem): WorkingTimesDialog {
            val dialog = WorkingTimesDialog()
            val args = Bundle()
            // The agency is passed as a JSON string so it fits in the Bundle and is restored
            // together with the fragment's arguments.
            args.putString("times", toJsonString(agency))
            dialog.arguments = args
            return dialog
        }
    }

}
