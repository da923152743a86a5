/*
 * Asks the user to confirm leaving with unsaved data, closing only itself on "back" or finishing
 * the host activity on "yes". onCreateView inflates the binding that the click listeners later
 * use. It sets no observers and leaves the view model unused apart from handing it to the base
 * class.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogUnSavedDataBinding

class SaveDialog : BaseDialogFragment() {
    companion object {
        fun newInstance() = SaveDialog()

    }

    lateinit var binding: DialogUnSavedDataBinding

    /**
     * Resolved lazily through Koin and exposed to the base class by getViewModel.
     */
    private val editProfileViewModel: EditProfileViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = editProfileViewModel



    override fun setObservers() {

    }

    override fun initClickListeners() {
        binding.btnBack.setOnClickListener {
            dismiss()
        }
        // Finishing the host activity leaves the screen and discards the unsaved edits; dismiss
        // then closes the dialog itself.
        binding.btnYes.setOnClickListener {
            requireActivity().finish()
            dismiss()
        }
    }

    override fun onViewReady() {
        // A transparent window background lets the inflated layout's own shape and corners show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is assigned here, so initClickListeners must run after this or it
        // throws UninitializedPropertyAccessException.
        binding = DialogUnSavedDataBinding.inflate(layoutInflater)
        return binding.root
    }

}
