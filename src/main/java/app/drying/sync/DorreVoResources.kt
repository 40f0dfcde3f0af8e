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
) {
    /** The washer-side form: the washer's remaining time stands as the total and its drying value as the drying time. */
    constructor(
        remainingTime: DescribedLabel?,
        washerName: String?,
        dryerName: String?,
        washingValue: DescribedLabel?,
        washerDisplayedValue: String?,
        dryingValue: DescribedLabel?,
    ) : this(dryingValue, remainingTime, null, null, null, null)
}
