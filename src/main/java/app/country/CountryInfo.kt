package app.country

/** A country as the country picker lists it: its [name] and its [code] (e.g. "Sweden", "SE"). */
data class CountryInfo(val name: String, val code: String)
