/*
 * Serializable instruction root with an optional id and screen list; fields missing from input
 * decode as null.
 */
package qualeRo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.qualeRo.entity.RCInstructionContentEntity")
data class RCInstructionContentEntity(
    val id: String? = null,
    val screens: List<RCScreenContents>? = null
)
