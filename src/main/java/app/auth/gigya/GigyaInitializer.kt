/*
 * Points the account SDK in gigyaHolder at the backend for a given country. initializeForCountry
 * runs under a mutex, returns early for a country already set up, rejects an empty code, then
 * fetches sources and uses the first one. It caches the base and WebSocket URLs persistently, sets
 * the user region and initialises the SDK with the source's key and domain. initialized and
 * cachedCountryCode record the outcome for later calls.
 */
package app.auth.gigya

import app.analytics.AnalyticsEvent
import gigya.sdk.GigyaSdkHolder as GigyaAccountManager
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.codec.CloudId
import app.codec.PresetFinder
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.ProviderType
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import app.flow3.ApplianceFetcher as FlowPreferences
import app.token.cache.SourcesFetcher
import app.ui10.logDebug
import app.ui10.putStringOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.fetchOnce

internal class GigyaInitializer : KoinComponent {

    /**
     * Set from outside; while null the SDK init call is skipped, yet the method still reports
     * success.
     */
    var gigyaHolder: GigyaAccountManager? = null
    var initialized = false

    private val authRepository: SourcesFetcher by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val configurationProvider: ScheduledWorkHolder by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private fun getConfiguration(): ScheduledWorkHolder = configurationProvider

    private val logger: DatadogLogger by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analytics: TrackingDispatcher by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val preferences: FlowPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    var cachedCountryCode: String = ""

    /**
     * Serialises whole runs, so two callers can't interleave the check, the fetch and the state
     * updates.
     */
    private val mutex = Mutex()

    suspend fun initializeForCountry(
        serviceName: String,
        country: String
    ): ApiResponseEmpty {
        return mutex.withLock {
            // A repeat call for "DE" after a successful "DE" setup returns success without
            // fetching; any other country reruns everything.
            if (initialized && cachedCountryCode == country) {
                return@withLock ApiResponseEmpty(true)
            }

            // An empty code sends an offline analytics event with the user id and fails without a
            // network call.
            if (country.isEmpty()) {
                analytics.dispatch(
                    event = AnalyticsEvent(
                        action = 4,
                        name = "Gigya_InitWithEmptyCountry",
                        properties = mapOf("user_id" to preferences.fetchOnce().data?.userId.toString())
                    ),
                    providers = arrayOf(ProviderType.ALL),
                    offline = true
                )
                initialized = false
                cachedCountryCode = country
                return@withLock ApiResponseEmpty(success = false, errorResponse = ErrorResponse(message = "Country code is empty"))
            }

            val repository = authRepository
            val configuration = getConfiguration().scheduler
            val sourcesResponse = repository.getSources(serviceName, configuration.getBrand().appName, country.uppercase())
            // Only the first source of a successful response is used; a failure, null data or an
            // empty list all give null.
            val sources = if (sourcesResponse.success) {
                sourcesResponse.data?.firstOrNull()
            } else {
                null
            }
            // On missing sources the state is reset and the fetcher's own error is passed back.
            if (sources == null) {
                initialized = false
                cachedCountryCode = ""
                return@withLock ApiResponseEmpty(
                    success = false,
                    errorResponse = sourcesResponse.errorResponse
                )
            }

            val baseUrl = sources.baseUrl
            // A source without a base URL caches the configuration's default instead.
            configuration.cache.putStringOrNull(
                StorageMode.Persistent,
                "ConfigurationServiceImplSelectedBaseUrlCacheKey",
                baseUrl ?: configuration.getDefaultBaseUrl(),
                String::class
            )
            // WebSocket URL order: the source value, then the AppConfig setting, then a fixed host
            // picked by environment.
            val wsUrl = sources.wsUrl ?: app.connectivity2.AppConfig.wsUrlSetting()
                ?: when (configuration.getEnvironment()) {
                    CloudId.Production -> "wss://ws.eu.prod.example"
                    CloudId.TestRegression -> "wss://ws.eu.staging.example"
                    else -> "wss://ws.eu.dev.example"
                }
            configuration.cache.putStringOrNull(
                StorageMode.Persistent,
                "ConfigurationServiceImplSelectedWsUrlCacheKey",
                wsUrl,
                String::class
            )

            val region = PresetFinder.from(sources.regionName)
            configuration.setSelectedUserRegion(region)

            // Only logs; a null or default base URL does not stop the SDK init below.
            when (baseUrl) {
                null -> logger.logDebug(
                    "User has wrong base URL: received base url was empty",
                    FeatureArea.ConsumerAccount
                )
                configuration.getDefaultBaseUrl() -> logger.logDebug(
                    "User has wrong base URL: received base url is the global url",
                    FeatureArea.ConsumerAccount
                )
            }

            val key = sources.apiKey
            val domain = sources.apiDomain
            gigyaHolder?.gigya?.init(key, domain)
            // Set only after init, so the early exit never skips a run that failed before this
            // point.
            initialized = true
            cachedCountryCode = country
            ApiResponseEmpty(success = true)
        }
    }
}
