/*
 * Settings for one appliance category, decoded from JSON; fields absent from the input take the
 * defaults shown.
 */
package appliance.config

import kotlinx.serialization.Serializable

@Serializable
data class ApplianceCategoryConfig(
    val codeName: String,
    val pncRetrievalType: JsonPncRetrievalType? = null,
    val showTurnOnApplianceScreen: Boolean = false,
    val scanAfterPreparation: Boolean = false,
    val connectionOptions: JsonConnectionOptions = JsonConnectionOptions(),
)
