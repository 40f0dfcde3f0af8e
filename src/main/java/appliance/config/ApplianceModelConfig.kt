/*
 * Settings for one appliance model; both optional fields stay null when absent.
 */
package appliance.config

import kotlinx.serialization.Serializable

@Serializable
data class ApplianceModelConfig(
    val name: String,
    val pncRetrievalType: JsonPncRetrievalType? = null,
    val connectionOptions: JsonConnectionOptions? = null,
)
