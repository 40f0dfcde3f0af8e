/*
 * Reads boolean flags from Firebase Remote Config, obtained lazily through ServiceFactory(8) on
 * first read and reused afterward.
 */
package app.config3

import app.appliance.ServiceProvider
import app.di.ServiceFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FlagResolver(
    private val resolver: ServiceProvider,
) {
    private val eagerLazy = lazy(ServiceFactory(8))

    fun readBoolean(key: String): Boolean {
        val remoteConfig = eagerLazy.value as FirebaseRemoteConfig
        return remoteConfig.getBoolean(key)
    }
}
