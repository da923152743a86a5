package sa.ixvanix.genome.ui.main.home.actions.testSampling

import sa.ixvanix.genome.utils.Status

class ShowErrorMessageAction(private val activity: TestSamplingActivity, val status: Status) : () -> Unit {
    override fun invoke() {
        // Only valid for Status.Error; any other Status throws ClassCastException here.
        activity.showErrorMsg((status as Status.Error).message)
    }
}
