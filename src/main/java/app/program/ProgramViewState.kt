package app.program

import app.device.MinutesValue

/**
 * A program option picker's state (ListUpdater kind 1): the [selectedIndex] with its
 * [selectedLabel], the chosen [minutesValue] at [minutesIndex], the hour and minute texts, whether
 * the choice [isChanged] from the program's, and the [pendingValue] not yet applied.
 */
data class ProgramViewState(
    val selectedIndex: Int = 0,
    val minutesValue: MinutesValue? = null,
    val minutesIndex: Int = 0,
    val selectedLabel: String? = null,
    val hoursText: String = "",
    val minutesText: String = "",
    val isChanged: Boolean = false,
    val pendingValue: Any? = null,
)
