/*
 * Supplies the country list from an in-memory cache when present, and otherwise queries the remote
 * source with the country from the auth repository. Remote results are filtered to entries that
 * have a country and a name LocaleHelper resolves to non-empty text, then cached wrapped in
 * AccountAlertState. Only successful results are cached, so a failure is retried on the next call.
 * A companion helper derives a lowercase country code from the network or the device locale.
 */
package app.localization

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.country.Country
import app.countries.toDomain
import app.ui10.AppContextHolder
import app.ui10.CacheHelper
import app.util.LocaleHelper
import android.content.Context
import android.telephony.TelephonyManager
import kotlinx.coroutines.sync.Mutex

class CountryRepository2(
    private val remoteSource: CountryRepository,
    private val localSource: AuthRepository,
    private val cacheManager: CacheManager
) {

    /**
     * Serializes fetchCountries so concurrent callers can't both miss the cache and hit the
     * network; the finally block releases it on every return path.
     */
    private val mutex = Mutex()

    suspend fun fetchCountries(): ApiResponse<List<Country>> {
        mutex.lock()
        try {
            val cachedCountries = CacheHelper.getCached<AccountAlertState>(
                cacheManager,
                StorageMode.Memory,
                CACHE_KEY
            )

            if (cachedCountries != null)
                return ApiResponse(errorResponse = null, data = cachedCountries.countries, success = true)
            else {
                // An empty country yields a failure with code 0 and no remote call.
                val locale = localSource.getCountry()
                if(locale.isNotEmpty()) {
                    val result = remoteSource.getCountries(locale)
                    return if (result.success) {
                        var data = result.data?.filter { it.country != null }?.map { it.toDomain() }

                        when {
                            data != null -> {
                                // Drops countries whose name LocaleHelper can't map, or maps to
                                // text of length 0, so the cache and the result hold only
                                // displayable names.
                                data = data.filter { LocaleHelper.getCountryName(it.name.orEmpty()) != null && LocaleHelper.getCountryName(it.name.orEmpty()).toString().length > 0 }
                                CacheHelper.putCached(
                                    cacheManager,
                                    StorageMode.Memory,
                                    CACHE_KEY,
                                    AccountAlertState(data),
                                    AccountAlertState::class
                                )
                                ApiResponse(errorResponse = null, data = data, success = true)
                            }
                            else -> ApiResponse(errorResponse = ErrorResponse("getCountries failed", 0), data = emptyList(), success = false)
                        }
                    } else ApiResponse(errorResponse = result.errorResponse, data = emptyList(), success = false)
                } else return ApiResponse(errorResponse = ErrorResponse("getCountries failed", 0), data = emptyList(), success = false)
            }
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        private const val CACHE_KEY = "LocalizationRepoCountryCacheKey"

        // Falls back to the device locale when the network reports no country.
        fun detectCountryCode(): String {
            val context = AppContextHolder.context

            val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val simCountry = telephonyManager?.networkCountryIso

            // Prefers the network's ISO code. If that is absent or empty, it uses the first
            // configured locale's country, lowercased, and returns empty text when there is no
            // context.
            val locale = simCountry?.takeIf { it.isNotEmpty() }
                ?: context?.run { resources.configuration.locales[0].country.lowercase() } ?: ""
            return locale
        }
    }
}
