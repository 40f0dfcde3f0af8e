package core

import java.util.Locale

/** Gives the country to assume when none is known: the device's. */
class CountryProvider {
    fun defaultCountryCode(): String = Locale.getDefault().country
}
