/*
 * Supplies the more-payment PaymentsRepository, which is built with no constructor arguments.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsRepository

/**
 * Scope and parameters are both unused.
 */
internal val PaymentsRepositoryDefinition: Function2<Scope, DefinitionParameters, PaymentsRepository> = { _, _ ->
	PaymentsRepository()
}
