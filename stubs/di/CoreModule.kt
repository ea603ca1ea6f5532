// Stands in for the payment SDK's Koin modules (the SDK is not served): its core and feature definitions, none of
// which the app resolves yet.
package di

import org.koin.dsl.module

object CoreModule {
    val module = module { }
}

object FeatureModule {
    val module = module { }
}
