package sa.ixvanix.genome.ui.main.home.actions.testSampling

import androidx.lifecycle.LifecycleOwner

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TestSamplingViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TestSamplingViewModel {
    override fun invoke(): TestSamplingViewModel {
        // Resolved by Koin for owner; a null qualifier and parameters fall back to Koin's
        // unqualified, parameterless definition.
        return owner.getViewModel(qualifier,parameters)
    }
}
