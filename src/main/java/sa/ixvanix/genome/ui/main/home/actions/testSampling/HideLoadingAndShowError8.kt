package sa.ixvanix.genome.ui.main.home.actions.testSampling

import sa.ixvanix.genome.utils.Status

class HideLoadingAndShowError8(private val activity: TestSamplingActivity, val status: Status) : () -> Unit {

    override fun invoke() {
        activity.hideDialogLoading()
        // If status is not Status.Error this throws, but only after the dialog is hidden.
        activity.showErrorMsg((status as Status.Error).message)

    }
}
