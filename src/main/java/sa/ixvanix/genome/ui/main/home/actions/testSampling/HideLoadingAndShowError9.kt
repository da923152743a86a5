package sa.ixvanix.genome.ui.main.home.actions.testSampling

import sa.ixvanix.genome.utils.Status

class HideLoadingAndShowError9(private val activity: TestSamplingActivity, val status: Status) : () -> Unit {
    override fun invoke() {
        // Same steps as HideLoadingAndShowError8; a cast failure still leaves the dialog hidden.
        activity.hideDialogLoading()
        activity.showErrorMsg((status as Status.Error).message)

    }
}
