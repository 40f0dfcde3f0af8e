/*
 * Serializable device description: OS version, manufacturer and model, all required.
 */
package app.recipe

import kotlinx.serialization.Serializable

@Serializable
data class Device(val osVersion: String, val manufacturer: String, val model: String)
