/*
 * Shows the result of an account deletion request, chosen by a Boolean extra that start() puts in
 * the intent. initView picks the text and image for either the deleted case or the has-requests
 * case. Both the done button and the back press then check the same flag: they call logout() when
 * it is true and fall back to normal back handling otherwise.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityDeleteConfirmationBinding

class DeleteConfirmationActivity : BaseActivity() {

    private lateinit var binding: ActivityDeleteConfirmationBinding

    private val deleteViewModel: DeleteConfirmationViewModel by viewModel<DeleteConfirmationViewModel>()
    private var is_account_deleted: Boolean? = false
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDeleteConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }


    override fun getViewModel(): BaseViewModel {
        return deleteViewModel
    }

    override fun initView() {
        // A missing extra gives false, and a null extras bundle gives null, which every == true
        // check below treats like false.
        is_account_deleted = intent.extras?.getBoolean(ACCOUNT_DELETED, false)
        if(is_account_deleted==true){
            binding.doneBtn.text=getString(R.string.finish)
            binding.img.setImageResource(R.drawable.delete_account_susses)
            binding.tvTitle.text=getString(R.string.account_deleted_successfully)
        }else{
            binding.doneBtn.text=getString(R.string.back)
            binding.img.setImageResource(R.drawable.request_rejected_dialog)
            binding.tvTitle.text=getString(R.string.account_has_requests)
        }
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.doneBtn.setOnClickListener {
         if(is_account_deleted==true){
             logout()
         }else{
             // This calls the base back handling directly and skips this class's override. With
             // the flag false, both paths do the same thing.
             super.onBackPressed()
         }
        }
    }

    override fun setObservers() {
    }

    override fun onBackPressed() {
        if(is_account_deleted==true){
            logout()
        }else{
            super.onBackPressed()
        }
    }
    companion object {
        const val ACCOUNT_DELETED= "is_account_deleted"

        /**
         * finish defaults to true, so the calling activity closes before this screen opens. A null
         * is_account_deleted is stored as false.
         */
        fun start(activity: Activity?, is_account_deleted: Boolean? = false, finish: Boolean = true) {
            if (finish) activity?.finish()
            activity?.startActivity(Intent(activity, DeleteConfirmationActivity::class.java).apply {
                putExtras(Bundle().apply { putBoolean(ACCOUNT_DELETED, is_account_deleted?:false) })
            })
        }
    }

}
