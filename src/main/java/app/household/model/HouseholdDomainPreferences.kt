/*
 * Serializable household preferences with a nullable consent flag and a nullable time zone.
 */
package app.household.model

import kotlinx.serialization.Serializable

@Serializable
data class HouseholdDomainPreferences(
    val otaConsent: Boolean?,
    val timeZone: String?,
)
