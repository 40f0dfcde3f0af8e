/*
 * Builds a locale from the app language and the account region's country code, and maps region
 * names to ViewSettings values.
 */
package app.intent

import app.connectivity2.AppContext
import app.viewmodel2.FlowViewModel
import app.care.debugmenu.AppState
import app.settings.ViewSettings
import java.util.Locale

class RegionLocaleResolver(appContext: AppContext, regionRepository: FlowViewModel) {

    /**
     * The repository is kept as a property, but locale is computed only once in init, so later
     * region changes don't update it.
     */
    val regionRepository = regionRepository
    val locale: Locale?

    init {
        // getState must return an AppState, or this cast throws.
        val region = (regionRepository.getState() as AppState).coreState.account.region
        val countryCode = region?.countryCode
        // The locale stays null unless both the region and its country code are set.
        locale = if (region != null && countryCode != null) {
            Locale(AppContext.languageCode(), countryCode)
        } else {
            null
        }
    }

    companion object {
        fun regionFromName(name: String): ViewSettings? {
            // Upper-casing with Locale.ROOT makes the match case-insensitive whatever the device
            // locale is, so "india" maps to INDIA. Unknown names give null.
            when (name.uppercase(Locale.ROOT)) {
                "AUSTRALIA" -> {
                    return ViewSettings.AUSTRALIA
                }
                "UNITED_STATES" -> {
                    return ViewSettings.UNITED_STATES
                }
                "APSE" -> {
                    return ViewSettings.APSE
                }
                "TEST" -> {
                    return ViewSettings.TEST
                }
                "INDIA" -> {
                    return ViewSettings.INDIA
                }
                "EUROPE" -> {
                    return ViewSettings.EUROPE
                }
                else -> return null
            }
        }
    }
}
