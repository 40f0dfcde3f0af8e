package app.billing.product

import java.util.Locale
import oneapp.border.Brand2

/**
 * The region the product pages price and link for: the user's country (the device's locale
 * country, as auth.account.CountryProvider reads it) and the brand the app is built for.
 */
class RegionPricing(private val brand: Brand2 = Brand2.entries.first()) {
    /** The country's ISO code ("DE"); null when the locale has none. */
    fun getCurrentCountry(): String? = Locale.getDefault().country.takeIf { it.isNotEmpty() }

    fun getCurrentBrand(): Brand2 = brand
}
