package sa.ixvanix.genome.ui.main.home.actions.testSampling

import sa.ixvanix.genome.utils.Status

class ShowAreaErrorAction(private val activity: TestSamplingActivity, val status: Status) : () -> Unit {

    override fun invoke() {
        // The caller must pass Status.Error or the cast throws; a null id sets null text.
        activity.binding.tvAreaError.text= (status as Status.Error).messageResourceId?.let { activity.getString(it) }
    }
}
