/*
 * Snapshot of remaining times, program id, appliance type and ids and update time; every field
 * except applianceType is nullable.
 */
package app.dorrevo

import app.appliance.model.ApplianceType
import kotlinx.datetime.Instant

data class DorreVoData(
    val dryingTimeToEnd: Long?,
    val totalTimeToEnd: Long?,
    val programId: String?,
    val dryingTimeNotAvailable: Boolean?,
    val applianceType: ApplianceType,
    val wmApplianceId: String?,
    val tdApplianceId: String?,
    val updatedAt: Instant?,
)
