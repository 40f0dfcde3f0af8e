package profile

/** Which countries ask for the user's explicit consent to marketing at registration. */
object ConsentPolicy {
    /**
     * The ISO codes (lower case) of the countries whose registration carries explicit consent.
     * No file of the tree names them: an empty table (placeholder).
     */
    private val explicitConsentCountries: Set<String> = emptySet()

    /** Whether the registration for [countryCode] carries explicit marketing consent. */
    fun requiresExplicitConsent(countryCode: String): Boolean =
        countryCode.lowercase() in explicitConsentCountries
}
