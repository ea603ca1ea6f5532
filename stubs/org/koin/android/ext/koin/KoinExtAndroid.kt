// Stands in for koin-android's androidContext (koin-android is not served): registers the Android context.
package org.koin.android.ext.koin

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.module

fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    koin.loadModules(listOf(module { single<Context> { androidContext } }))
    return this
}
