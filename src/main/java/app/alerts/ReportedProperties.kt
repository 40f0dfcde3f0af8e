/*
 * Wrapper whose reported field is decoded by ComponentMapSerializer and is null when absent.
 */
package app.alerts

import kotlinx.serialization.Serializable

@Serializable
data class ReportedProperties(
    @Serializable(with = ComponentMapSerializer::class)
    val reported: Reported? = null
)
