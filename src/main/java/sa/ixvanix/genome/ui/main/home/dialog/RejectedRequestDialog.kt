/*
 * Shows a non-cancelable dialog with a transparent window that greets the user and, when Finish is
 * tapped, asks HomeViewModel to mark the request notification with the stored id as read. The
 * observer on that call's status drives the dialog: Loading shows a spinner, Success dismisses it,
 * and Error hides the spinner and shows the message. Create it through newInstance so the id is in
 * the arguments.
 */
package sa.ixvanix.genome.ui.main.home.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogRejectedRequestBinding
import sa.ixvanix.genome.ui.main.home.HomeViewModel
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class RejectedRequestDialog : BaseDialogFragment() {
    lateinit var binding : DialogRejectedRequestBinding
    private val homeViewModel : HomeViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = homeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRejectedRequestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        // A missing arguments bundle or a missing key yields an empty id, which is still sent when
        // Finish is tapped.
        val id = arguments?.getString("requestId") ?: ""
        binding.btnFinish.setOnClickListener {
            homeViewModel.setRequestNotificationAsRead(id)
        }
    }

    override fun setObservers() {
        observe(this, homeViewModel.requestNotificationAsReadStatus) {
            when(it){
                is Status.Loading -> showDialogLoading()
                is Status.Success -> { dismiss() }
                is Status.Error   -> onError(it){
                    // Loading turned the spinner on, so it is hidden before the error message is
                    // shown.
                    hideDialogLoading()
                    showErrorMsg(it.message)
                }
            }
        }
    }

    override fun onViewReady() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so only a successful call closes the dialog.
        isCancelable = false
        binding.tvTitle.text = "${getString(R.string.hello_3)} ${homeViewModel.user?.name?.ar}.."
    }

    companion object{
        fun newInstance(id: String) : RejectedRequestDialog {
            val dialog = RejectedRequestDialog()
            val bundle = Bundle()
            bundle.putString("requestId", id)
            dialog.arguments = bundle
            return dialog
        }
    }
}
