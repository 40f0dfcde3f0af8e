/*
 * Serializable description of an inviting domain, in which every field may be null.
 */
package app.household.model

import kotlinx.serialization.Serializable

@Serializable
data class HouseholdInviterDomain(
    val domainId: String?,
    val domainName: String?,
    val displayName: String?,
)
