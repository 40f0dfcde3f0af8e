package core

import app.connectivity2.AppConfig

/** The backend the account session talks to, with the [storage] of its base address and region. */
class BackendEnvironment(val storage: BackendStorage = BackendStorage())

/**
 * The base address and region code that the cloud last gave for the user's country. Until one is
 * stored, the base address is the configured one ([AppConfig]).
 */
class BackendStorage {
    @Volatile private var storedBaseUrl: String? = null
    @Volatile private var regionCode: String? = null

    /** The base address stored from the cloud's answer; null before the first one. */
    fun getStoredBaseUrl(): String? = storedBaseUrl

    /** The base address in use: the stored one, else the configured one. */
    fun getBaseUrl(): String = storedBaseUrl ?: AppConfig().environment.baseUrl

    fun getRegionCode(): String? = regionCode

    /** Stores the base address and region code that the cloud gave (null leaves one as it is). */
    fun store(baseUrl: String?, regionCode: String?) {
        baseUrl?.let { storedBaseUrl = it }
        regionCode?.let { this.regionCode = it }
    }
}
