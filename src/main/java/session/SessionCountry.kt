package session

/** A country as the country selection gives it: its ISO [code] and its [region]. */
data class SessionCountry(
    val code: String,
    val region: SessionRegion? = null,
)

/** The region a country belongs to, by its [code]. */
data class SessionRegion(val code: String)
