/*
 * Serializable search response root; caType may be omitted, but selection must appear, possibly
 * null.
 */
package app.advisor.network

import kotlinx.serialization.Serializable

@Serializable
data class AdvisorSearchResponseRootEntity(
    val caType: String? = "",
    val selection: AdvisorSearchResponseSelectionEntity?
)
