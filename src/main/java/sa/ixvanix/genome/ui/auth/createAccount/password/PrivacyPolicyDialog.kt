/*
 * Shows the privacy policy as a dialog that can only be closed with its confirm button. The
 * dialog's base class takes its view model from the Koin-provided PasswordViewModel, and no
 * observers are set on it.
 */
package sa.ixvanix.genome.ui.auth.createAccount.password

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogPrivacyPolicyBinding

class PrivacyPolicyDialog : BaseDialogFragment() {

    companion object {
        /**
         * Attaches an empty arguments Bundle.
         */
        fun newInstance(): PrivacyPolicyDialog {
            val dialog = PrivacyPolicyDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }

    lateinit var binding: DialogPrivacyPolicyBinding

    private val passwordViewModel by viewModel<PasswordViewModel>()


    override fun getViewModel(): BaseViewModel = passwordViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPrivacyPolicyBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initClickListeners() {
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewReady() {
        // Clears the window background so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps no longer close it, leaving btnConfirm as the way out.
        isCancelable = false
    }

    override fun setObservers() {
    }



}
