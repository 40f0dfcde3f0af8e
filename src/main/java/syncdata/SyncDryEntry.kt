package syncdata

import app.appliance.model.ApplianceType
import kotlinx.datetime.Instant

/** A washer or dryer whose drying is synced (DorreVo), as the sync card reads it. */
data class SyncDryEntry(val data: SyncDryData)

/** The synced appliance's drying data: times, program, name and type, and whether it is unavailable. */
data class SyncDryData(
    val applianceId: String,
    val applianceName: String,
    val applianceType: ApplianceType,
    val programKey: String?,
    val dryingTime: Int?,
    val remainingTime: Int?,
    val isUnavailable: Boolean?,
    val endTime: Instant?,
)
