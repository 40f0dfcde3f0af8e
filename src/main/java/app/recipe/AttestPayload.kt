/*
 * Serializable attestation body: optional per-platform strings plus required device details.
 */
package app.recipe

import kotlinx.serialization.Serializable

@Serializable
data class AttestPayload(val ios: String? = null, val android: String? = null, val deviceInfo: Device)
