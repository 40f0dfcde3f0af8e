package app.connectivity2

import java.util.Locale

/** The country the app runs in, as the notification groups are asked for it. */
object CavityMode {
    /** The country code of the device's locale (e.g. "DE"), as [AppContext.countryCode] reads it. */
    @JvmStatic
    fun getCountryCode(): String = Locale.getDefault().country
}
