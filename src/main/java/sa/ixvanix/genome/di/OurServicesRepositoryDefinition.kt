/*
 * Supplies Koin with an OurServicesRepository built with no constructor arguments.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.guest.ourServices.OurServicesRepository

/**
 * The scope and the parameters are both ignored.
 */
internal val OurServicesRepositoryDefinition: Function2<Scope, DefinitionParameters, OurServicesRepository> = { _, _ ->
	OurServicesRepository()
}
