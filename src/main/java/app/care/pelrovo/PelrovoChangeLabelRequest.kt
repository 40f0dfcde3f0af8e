/*
 * Holds optional labels for tank A and tank B, and both default to null.
 */
package app.care.pelrovo

import kotlinx.serialization.Serializable

@Serializable
data class PelrovoChangeLabelRequest(
    val tankA: String? = null,
    val tankB: String? = null,
)
