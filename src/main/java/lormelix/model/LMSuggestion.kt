/*
 * Holds one appliance suggestion: nullable timestamps, appliance type, module name, untyped
 * settings maps and supported program entries.
 */
package lormelix.model

import kotlinx.datetime.LocalDateTime as B_2

data class LMSuggestion(
    val id: String,
    val createdAt: B_2?,
    val updatedAt: B_2?,
    val applianceId: String,
    val type: ApplianceType,
    val module: String,
    val defaultSettings: Map<String, Any>,
    val recommendedSettings: Map<String, Any>,
    val washingSettings: Map<String, Any>,
    val supportedPrograms: List<Map<*, *>>,
)
