package request

import profile.Terms
import session.UnitPreferences

/**
 * The fields a registration sends; each is null when the registration does not ask for it:
 * [language], [country] (ISO code), the names, the accepted [terms], the marketing channels agreed
 * to ([consents]), whether marketing consent is explicit, the units and the data source code.
 */
data class RegistrationRequest(
    val language: String?,
    val country: String?,
    val firstName: String?,
    val lastName: String?,
    val terms: Terms?,
    val consents: List<String>?,
    val explicitConsent: Boolean,
    val units: UnitPreferences?,
    val dataSourceCode: Int?,
)
