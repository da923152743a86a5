package sa.ixvanix.genome.ui.main.home.actions.testSampling

import sa.ixvanix.genome.utils.Status

class ShowCityErrorAction(private val activity: TestSamplingActivity, val status: Status) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException unless status is Status.Error; a null resource id sets null
        // text.
        activity.binding.tvCityError.text=  (status as Status.Error).messageResourceId?.let { activity.getString(it) }

    }
}
