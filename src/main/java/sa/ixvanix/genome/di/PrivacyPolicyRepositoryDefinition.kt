/*
 * Supplies the privacy-policy PrivacyPolicyRepository used in account creation, built with no
 * constructor arguments.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy.PrivacyPolicyRepository

/**
 * Neither the scope nor the parameters are used.
 */
internal val PrivacyPolicyRepositoryDefinition: Function2<Scope, DefinitionParameters, PrivacyPolicyRepository> = { _, _ ->
	PrivacyPolicyRepository()
}
