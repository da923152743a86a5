/*
 * Builds the single-payment PaymentRepository, giving it the UserApiCalls instance resolved from
 * the Koin scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentRepository

/**
 * Parameters passed at injection are unused; resolution fails without a UserApiCalls definition.
 */
internal val PaymentRepositoryDefinition: Function2<Scope, DefinitionParameters, PaymentRepository> = { scope, _ ->
	PaymentRepository(scope.get<UserApiCalls>())
}
