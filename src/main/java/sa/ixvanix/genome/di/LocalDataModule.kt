/*
 * Registers one shared ConnectivityUtils and one shared LocalDataUtils with Koin, each built from
 * the Android application.
 */
package sa.ixvanix.genome.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import sa.ixvanix.genome.utils.ConnectivityUtils
import sa.ixvanix.genome.utils.LocalDataUtils

val localDataModule = module {
    single { ConnectivityUtils(androidApplication()) }
    single { LocalDataUtils(androidApplication()) }
}
