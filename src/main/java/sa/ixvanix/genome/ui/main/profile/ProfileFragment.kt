/*
 * Shows the signed-in user's name, identification number and photo, plus entries to logout,
 * contact, story, payments and profile editing. User info is requested on every resume, on
 * pull-to-refresh and on a retry tap; replies reach the userStatus observer, which switches
 * between the loading dialog, the data panel and the retry view. A stored payment flag shows or
 * hides imgPayment on resume and is cleared when payments is opened. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package sa.ixvanix.genome.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.databinding.FragmentProfileBinding
import sa.ixvanix.genome.di.baseUrlOr
import sa.ixvanix.genome.ui.guest.contactUs.ContactUsActivity
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileActivity
import sa.ixvanix.genome.ui.main.profile.tabs.logout.LogoutDialog
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsActivity
import sa.ixvanix.genome.ui.main.profile.tabs.ourStory.OurStoryActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.invisibleView
import sa.ixvanix.genome.utils.extensions.loadImage
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class ProfileFragment : BaseFragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private val profileViewModel: ProfileViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = profileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the edit screen shows fresh data.
        profileViewModel.getUserInfo()
        if (profileViewModel.getPayment())
            binding.imgPayment.showView()
        else
            binding.imgPayment.hideView()
    }

    override fun initClickListeners() {
        binding.clLogout.setOnClickListener {
            LogoutDialog.newInstance().show(childFragmentManager,LogoutDialog.toString())
        }
        binding.clContactUs.setOnClickListener {
            ContactUsActivity.start(requireActivity(), false)
        }
        binding.clStory.setOnClickListener {
            OurStoryActivity.start(requireActivity(), false)
        }
        binding.clPayments.setOnClickListener {
            // Clearing the flag first means imgPayment is hidden on the next resume.
            profileViewModel.setPayment(false)
            MyPaymentsActivity.start(requireActivity(), false)
        }
        binding.imgEdit.setOnClickListener {
            EditProfileActivity.start(requireActivity(), false)
        }
        binding.sr.setOnRefreshListener {
            // Stops the swipe spinner at once; progress then shows through the loading dialog from
            // the observer.
            binding.sr.isRefreshing = false
            profileViewModel.getUserInfo()
            // Hides both the data and retry views until the next Success or Error status shows one
            // of them.
            binding.clData.invisibleView()
            binding.llRetry.llRetry.hideView()
        }
        binding.llRetry.llRetry.setOnClickListener {
            binding.llRetry.llRetry.hideView()
            profileViewModel.getUserInfo()
        }
    }

    override fun setObservers() {
        observe(this, profileViewModel.userStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    binding.llRetry.llRetry.hideView()
                    binding.clData.showView()
                    val response = it.data as BaseResponse<UserResponse>
                    val data = response.data
                    // Shows the ar field of the name; null data or name gives empty text.
                    binding.tvName.text = data?.name?.ar
                    binding.tvId.text = ": ${data?.identification_number}"
                    // The profile_image path is appended to the base URL from baseUrlOr, with
                    // profile_logo as the fallback drawable.
                    binding.imgUser.loadImage(baseUrlOr("https://api.health-lab.example/") + data?.profile_image, R.drawable.profile_logo)
                }
                is Status.Error -> {
                    // The block hides loading, shows the message and swaps the data panel for the
                    // retry view.
                    onError(it){
                        hideDialogLoading()
                        showErrorMsg(it.message)
                        binding.clData.invisibleView()
                        binding.llRetry.llRetry.showView()
                    }
                }
            }
        }
    }

    override fun onViewReady() {

    }

}
