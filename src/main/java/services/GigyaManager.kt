package services

import gigya.sdk.Gigya
import gigya.sdk.GigyaSdkHolder

/**
 * Holds the sign-in service's SDK once it is set up. Its API key is a setting (the system
 * property [API_KEY_PROPERTY] or the environment variable [API_KEY_ENV]); until [initialize] runs
 * there is no [sdkHolder].
 */
class GigyaManager {
    @Volatile
    var sdkHolder: GigyaSdkHolder? = null
        private set

    val isInitialized: Boolean get() = sdkHolder != null

    /** Sets the SDK up, once; later calls keep the first holder. */
    @Synchronized
    fun initialize(): GigyaSdkHolder =
        sdkHolder ?: GigyaSdkHolder(Gigya(apiKey(), GigyaSdkHolder.dataCenter())).also { sdkHolder = it }

    companion object {
        const val API_KEY_PROPERTY = "oneapp.gigya.apiKey"
        const val API_KEY_ENV = "ONEAPP_GIGYA_API_KEY"

        private fun apiKey(): String = System.getProperty(API_KEY_PROPERTY) ?: System.getenv(API_KEY_ENV) ?: ""
    }
}
