/*
 * Asks the user to confirm deleting one report whose id arrives in the fragment arguments through
 * newInstance. Confirm calls ReportsViewModel.deleteReport, and the dialog follows deleteStatus:
 * it shows loading, shows the error message on failure, or on success posts true to the
 * activity-scoped ReportsSharedViewModel and closes.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogDeleteReportBinding
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class DeleteReportDialog : BaseDialogFragment() {

    lateinit var binding: DialogDeleteReportBinding
    private var sharedViewModel: ReportsSharedViewModel? = null
    private val reportsViewModel: ReportsViewModel by viewModel()

    companion object {
        // Passing the id through the arguments bundle keeps it when the system recreates the
        // fragment, unlike a constructor parameter.
        fun newInstance(id: String): DeleteReportDialog {
            val myFragment = DeleteReportDialog()
            val args = Bundle()
            args.putString("reportId", id)
            myFragment.arguments = args
            return myFragment
        }
    }

    override fun getViewModel(): BaseViewModel {
        return reportsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeleteReportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        val id = arguments?.getString("reportId")?:""
        // Scoped to the activity, so any other component in the same activity that requests
        // ReportsSharedViewModel gets this same instance and can observe the deletion.
        sharedViewModel = ViewModelProvider(requireActivity()).get(ReportsSharedViewModel::class.java)

        binding.btnConfirm.setOnClickListener {
            reportsViewModel.deleteReport(id)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun setObservers() {
        observe(this, reportsViewModel.deleteStatus) { data ->
            when (data) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    // The shared view model belongs to the activity, so dismissing right after
                    // posting does not lose the value.
                    sharedViewModel?.delete?.postValue(true)
                    dismiss()
                }
                is Status.Error -> {
                    onError(data) {
                        hideDialogLoading()
                        showErrorMsg(data.message)
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside taps cannot close the dialog, so it closes only through Cancel
        // or a successful delete.
        isCancelable = false
    }
}
