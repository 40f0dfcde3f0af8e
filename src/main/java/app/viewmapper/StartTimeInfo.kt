package app.viewmapper

import options.ApplianceSelectOption
import presentation.EmptyTimeline

/**
 * What the start-time dialog of an appliance's screen opens with: its timeline, the program option
 * it sets the start of, how often the dialog was opened (-1 when not counted yet) and whether the
 * appliance can be started.
 */
data class StartTimeInfo(
    val timeline: EmptyTimeline,
    val program: ApplianceSelectOption,
    val dialogOpenCount: Int,
    val isStartEnabled: Boolean,
)
