/*
 * Implements Function0 so it can be passed wherever a no-argument ViewModel factory is expected.
 * Each invoke asks Koin for the PrivacyPolicyViewModel tied to the given owner, passing the
 * optional qualifier and parameters through unchanged.
 */
package sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [PrivacyPolicyViewModel] for the given owner through Koin.
 */
class PrivacyPolicyActivityViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override operator fun invoke(): ViewModel {
        return owner.getViewModel(PrivacyPolicyViewModel::class, qualifier, parameters)
    }

}
