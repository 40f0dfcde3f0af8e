package app.spaces.ui

/** A country the thermostat's account may be set to: its ISO [code] and its [name]. */
data class ThermostatCountry(val code: String, val name: String)

/** The countries the country picker lists ([items]) and the hint of its search field ([searchHint]). */
data class ThermostatCountries(
    val searchHint: String,
    val items: List<ThermostatCountry>,
)
