/*
 * Holds one observable delete flag that screens sharing this view model can set and watch.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReportsSharedViewModel : ViewModel() {

    var delete: MutableLiveData<Boolean> = MutableLiveData()
}
