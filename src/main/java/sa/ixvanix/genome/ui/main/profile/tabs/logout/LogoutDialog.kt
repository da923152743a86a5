/*
 * Asks the user to confirm logging out. The Yes button calls doLogout on the profile view model,
 * and an observer on doLogoutStatus drives the dialog: it shows a loading dialog while the request
 * is pending, calls logout and closes on success, and hides the loading and shows the error
 * message on failure.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.logout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogLogoutBinding
import sa.ixvanix.genome.ui.main.profile.ProfileViewModel
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class LogoutDialog : BaseDialogFragment() {

    private val profileViewModel: ProfileViewModel by viewModel()
    /**
     * Assigned in onCreateView; since it is lateinit, reading it before then throws.
     */
    lateinit var binding: DialogLogoutBinding

    override fun getViewModel(): BaseViewModel = profileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLogoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        binding.btnBack.setOnClickListener {
            dismiss()
        }
        binding.btnYes.setOnClickListener {
            profileViewModel.doLogout()
        }
    }

    override fun setObservers() {
        observe(this, profileViewModel.doLogoutStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    // Only success closes the dialog; on error it stays open, so the user can
                    // press Yes again or go back.
                    logout()
                    dismiss()
                }
                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    showErrorMsg(it.message)
                }
            }
        }
    }

    override fun onViewReady() {
        // Clears the default window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance() = LogoutDialog()
    }

}
