package app.fieldtypes

import app.delivery.fieldvalue.BillingCountry
import java.util.Locale

/** A region by its [code]. */
data class Region(val code: String)

/** The region settings in force: the [defaultRegion], where one is set. */
data class RegionSettings(val defaultRegion: Region? = null)

/** Gives the region settings in force. */
class RegionSettingsSource(private val settings: RegionSettings = RegionSettings()) {
    fun current(): RegionSettings = settings
}

/** Helpers of the contact form's fields: the [defaultCountry] and regions by code. */
class FieldTypeUtil(
    val defaultCountry: String? = null,
    val settingsRepository: RegionSettingsSource = RegionSettingsSource(),
) {
    /** The country of the region [code] (its name in the device's language); null without a code. */
    fun regionOf(code: String?): BillingCountry? =
        code?.let { BillingCountry(it, Locale("", it).displayCountry) }
}
