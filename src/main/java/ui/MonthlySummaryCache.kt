/*
 * Holds monthly summaries keyed by appliance id, serialized as one value.
 */
package Ui

import kotlinx.serialization.Serializable
import app.resource.MonthlySummary

@Serializable
data class MonthlySummaryCache(
    val summaries: Map<String, MonthlySummary> = emptyMap(),
)
