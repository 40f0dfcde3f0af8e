package app.drying.sync

import app.device.DescribedLabel

/**
 * Every field is nullable so any part can be absent; a null means that item is not shown.
 */
data class DorreVoResources(
    val dryingTime: DescribedLabel?,
    val totalTime: DescribedLabel?,
    val recommendedProgram: String?,
    val dryingTimeNotAvailable: Boolean?,
    val dryingTimeNotAvailableMessage: String?,
    val dorreVoHeaderText: String?,
)
