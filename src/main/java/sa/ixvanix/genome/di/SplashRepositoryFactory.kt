/*
 * Creates the dependency-free SplashRepository that repositoryModule registers as a Koin
 * singleton.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.splash.SplashRepository

/**
 * Allows the PascalCase function name.
 */
@Suppress("FunctionName")
internal fun SplashRepositoryFactory(scope: Scope, params: DefinitionParameters): SplashRepository {
    return SplashRepository()
}
