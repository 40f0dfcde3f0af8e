/*
 * Describes one cleaning run with its timestamps, cleaned size and mode settings. Mopping mode,
 * vacuum mode and status are required, and every other field may be null.
 */
package app.cleaning3

import kotlinx.datetime.LocalDateTime as DateTimeValue
import cleaning.Alignment
import cleaning.CleaningStatus
import cleaning.Gravity2
import cleaning.MopMode

data class AltaRoMidas(
    val id: String?,
    val duration: Int?,
    val created: DateTimeValue?,
    val startTime: DateTimeValue?,
    val endTime: DateTimeValue?,
    val cleanSize: Double?,
    val cleaningMode: MopMode?,
    val pitstopCount: Int?,
    val moppingMode: Alignment,
    val vacuumMode: Gravity2,
    val status: CleaningStatus,
    val mopInstalled: Boolean?,
)
