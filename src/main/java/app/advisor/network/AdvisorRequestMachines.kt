/*
 * Serializable pair of two required strings, pnc and elc.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorRequestMachines(val pnc: String, val elc: String)
