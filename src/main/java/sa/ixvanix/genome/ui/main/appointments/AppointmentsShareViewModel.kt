package sa.ixvanix.genome.ui.main.appointments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the appointment pages through the activity: changeTabName false means the upcoming
 * appointment is gone, so the first tab says there is none.
 */
class AppointmentsShareViewModel : ViewModel() {
    val changeTabName = MutableLiveData<Boolean>()
}
