package network

import branding.TopBarConfig
import kotlinx.coroutines.flow.StateFlow

/** Sets up the headers of the app's requests from the app settings it follows ([appSettings]). */
class HeaderConfigurator(val appSettings: StateFlow<HeaderSettings>)

/** The part of the app settings that the request headers read: the [brand] the app runs as. */
data class HeaderSettings(val brand: BrandSetting = BrandSetting())

/** The brand setting; [current] is the brand the app runs as now (see [TopBarConfig]). */
class BrandSetting {
    fun current(): BrandCode = BrandCode(TopBarConfig.currentBrand.name)
}

/** A brand by its [code], the name it is sent under. */
data class BrandCode(val code: String)
