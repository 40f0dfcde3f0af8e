package app.legal.groups

import app.country.Country
import region.Region
import region.RegionResolver

/** The legal group of a country: the region its terms follow. */
class LegalGroup(val region: Region) {
    /** The group as the analytics report it: its region's code. */
    fun trackingName(): String = region.value

    companion object {
        fun fromCountry(country: Country): LegalGroup = LegalGroup(RegionResolver.resolve(country))
    }
}
