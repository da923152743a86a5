/*
 * Confirms account deletion: "yes" opens DeleteAccountActivity with the current state of the
 * save-data checkbox, then dismisses, while "back" only dismisses. Because onViewReady turns off
 * cancellation, these two buttons are the only ways to close the dialog. The binding is inflated
 * in onCreateView, and the click listeners read it later.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogDeleteAccountBinding
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileViewModel
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete.DeleteAccountActivity

class DeleteAccountDialog : BaseDialogFragment() {
    companion object {
        /**
         * Attaches an empty arguments Bundle, so arguments is non-null even though nothing is put
         * in it.
         */
        fun newInstance() = DeleteAccountDialog().apply {
            arguments = Bundle()
        }

    }

    lateinit var binding: DialogDeleteAccountBinding

    private val editProfileViewModel: EditProfileViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = editProfileViewModel



    override fun setObservers() {

    }

    override fun initClickListeners() {
        binding.btnYes.setOnClickListener {
            // The checkbox is read at tap time, so the user's latest choice is the one passed on.
            DeleteAccountActivity.start(requireActivity(), binding.cbSaveData.isChecked, false)
            dismiss()
        }
        binding.btnBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewReady() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancellation off, neither the back key nor a touch outside the dialog closes it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding, which initClickListeners needs; reading it before this
        // line runs throws UninitializedPropertyAccessException.
        binding = DialogDeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }

}
