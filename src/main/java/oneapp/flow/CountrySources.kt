package oneapp.flow

import app.connectivity2.CacheManager
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.StorageMode
import app.country.Country
import app.localization.AccountAlertState
import app.localization.CountryRepository2
import app.provisioning4.SetupScreenContents
import app.ui10.CacheHelper
import org.koin.core.context.GlobalContext

/**
 * The country sources of [ItemEmitCoroutine], under the names it reads them by
 * (its AppState held the device info as a state whose value carried the sorted countries, and its
 * setup contents gave the countries' repository).
 */
internal class DeviceCountries(
    /** The countries already loaded (those [CountryRepository2] keeps in memory), empty when none. */
    val countrySorted: List<Country>,
)

/** The countries loaded so far: [CountryRepository2]'s memory cache, empty when nothing was loaded yet. */
internal val DeviceInfoProvider.value: DeviceCountries
    get() = DeviceCountries(
        GlobalContext.get().getOrNull<CacheManager>()
            ?.let { CacheHelper.getCached<AccountAlertState>(it, StorageMode.Memory, COUNTRY_CACHE_KEY) }
            ?.countries.orEmpty()
    )

/** The countries' repository, looked up in Koin when first used. */
internal val SetupScreenContents.repository: Lazy<Any>
    get() = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<CountryRepository2>() }

/** The key under which [CountryRepository2] keeps the loaded countries in memory. */
private const val COUNTRY_CACHE_KEY = "LocalizationRepoCountryCacheKey"
