/*
 * Immutable robot vacuum task settings that extend BaseState; maps holds elements of unchecked
 * type, and selectedTab is the only non-null Int property.
 */
package app.task3

import app.task.BaseState
import cleaning.Alignment
import cleaning.CleaningRepetition
import cleaning.CleaningType
import cleaning.Gravity2

data class RvcGeneralTaskProperties(
    val vacuumMode: Gravity2,
    val moppingMode: Alignment,
    val cleaningCommand: CleaningRepetition?,
    val taskId: Int?,
    val maps: List<*>?,
    val mapId: Int?,
    val cleaningMode: ApplianceStateUpdate,
    val cleaningType: CleaningType?,
    val selectedTab: Int
) : BaseState()
