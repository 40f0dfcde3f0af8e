/*
 * Serializable data holder pairing an optional status with a required message and a list of option
 * strings.
 */
package app.belnoria.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.belnoRia.entity.BelnoRiaEntity")
data class BelnoRiaEntity(
    val status: String? = null,
    val message: String,
    val options: List<String>,
)
