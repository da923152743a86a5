/*
 * Application whose onCreate starts Koin once per process, before any activity runs, so every
 * screen can resolve its dependencies from the five listed modules.
 */
package sa.ixvanix.genome

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import sa.ixvanix.genome.di.localDataModule
import sa.ixvanix.genome.di.networkModule
import sa.ixvanix.genome.di.repositoryModule
import sa.ixvanix.genome.di.useCaseModule
import sa.ixvanix.genome.di.viewModelModule

/**
 * Starts Koin with every module before any screen or repository is created.
 */
class GenomeApp : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Registers this application as the Context that module definitions can ask for.
            androidContext(this@GenomeApp)
            modules(listOf(localDataModule, networkModule, repositoryModule, useCaseModule, viewModelModule))
        }
    }
}
