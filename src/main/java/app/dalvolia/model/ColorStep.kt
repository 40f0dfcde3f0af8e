package app.dalvolia.model

import settings.OnOffState
import wellbeing.Visibility

/**
 * The air filter card of an air conditioner: the last filter command, the change steps and texts,
 * whether the filter can be reset, whether the card shows, the filter mode, the filter's usage and
 * its remaining life in percent of the change threshold.
 */
data class ColorStep(
    val command: ApplianceCommandType,
    val instructions: List<FilterStep>,
    val leadImagePath: String,
    val subtitle: String,
    val textTitle: String,
    val paragraph: String,
    val cta: String,
    val canReset: Boolean,
    val visibility: Visibility,
    val filterMode: OnOffState,
    val filterUsage: Int?,
    val remainingPercent: Int?,
)
