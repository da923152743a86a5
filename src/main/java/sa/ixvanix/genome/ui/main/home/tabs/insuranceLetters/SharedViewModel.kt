/*
 * Holds one reassignable LiveData flag, refresh, which starts with no value.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    var refresh = MutableLiveData<Boolean>()
}
