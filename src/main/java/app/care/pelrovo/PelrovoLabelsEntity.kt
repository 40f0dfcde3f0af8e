package app.care.pelrovo

import kotlinx.serialization.Serializable

/**
 * The custom labels for the two pelrovo tanks
 */
@Serializable
data class PelrovoLabelsEntity(
    /** Custom label of tank A */
    val tankA: String? = null,
    /** Custom label of tank B */
    val tankB: String? = null
)
