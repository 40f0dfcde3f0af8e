/*
 * Serializable request body carrying a household domain's time zone string under a fixed serial
 * name.
 */
package app.household.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.household.infrastucture.request.HouseholdDomainTimezoneRequest")
data class HouseholdDomainTimezoneRequest(
    val timeZone: String,
)
