package sa.ixvanix.genome.ui.auth.createAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sa.ixvanix.genome.data.remote.entities.AccountInfo

/**
 * Shared by the create-account steps through the activity: each step fills accountInfo, and
 * swipe carries the page to show next.
 */
class CreateAccountSharedViewModel : ViewModel() {
    val accountInfo = AccountInfo()
    val swipe = MutableLiveData<Int>()
}
