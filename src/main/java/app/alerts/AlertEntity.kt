/*
 * Raw alert record read from JSON; each field may be absent or null.
 */
package app.alerts

import kotlinx.serialization.Serializable

@Serializable
data class AlertEntity(
    val code: String? = null,
    val severity: String? = null,
    val acknowledgeStatus: String? = null,
)
