/*
 * Shows a dialog saying the user already has a request, and only its confirm button closes it. It
 * fills in the BaseDialogFragment hooks: onCreateView inflates the binding, initClickListeners
 * wires the button, onViewReady styles the window, and setObservers is empty. The shared
 * AppointmentReservationViewModel is handed to the base through getViewModel.
 */
package sa.ixvanix.genome.ui.guest.appointmentReservation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogAlreadyHaveRequestBinding

class AlreadyHaveRequestDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(): AlreadyHaveRequestDialog {
            return AlreadyHaveRequestDialog().apply {
                this.arguments = Bundle()
            }
        }
    }

    lateinit var binding: DialogAlreadyHaveRequestBinding

    /**
     * Comes from Koin and is given to the base class through getViewModel.
     */
    private val appointmentViewModel: AppointmentReservationViewModel by viewModel()


    override fun getViewModel(): BaseViewModel {
        return appointmentViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAlreadyHaveRequestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewReady() {
        // Clears the window background so that only the layout's own shape is drawn.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Turning off cancel ignores Back and taps outside, so btnConfirm is the only way to close
        // the dialog.
        isCancelable = false
    }

    override fun setObservers() {

    }
}
