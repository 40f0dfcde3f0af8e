/*
 * Serializable close command, a subtype of ApplianceRemoval, whose command defaults to "close".
 */
package app.error2

import kotlinx.serialization.Serializable

@Serializable
data class OCPCloseRequest(val command: String = "close") : ApplianceRemoval()
