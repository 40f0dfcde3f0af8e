/*
 * Immutable task settings: a nullable map list of any element type, a power mode and a selected
 * tab.
 */
package app.task3

import app.task.BaseState
import wellbeing.CleaningMode

data class RvcI9TaskProperties(
    val mapWithCleanZones: List<*>?,
    val currentPowerMode: CleaningMode,
    val selectedTab: Int
) : BaseState()
