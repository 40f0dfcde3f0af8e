package app.task3

import app.plans.CleaningPlan
import app.task.BaseState
import cleaning.Alignment
import cleaning.CleaningPower
import cleaning.CleaningRepetition
import cleaning.DockMode

/**
 * The settings of a room robot's task in the shape the robot task mapper
 * (app.device.mapping.RvcTaskMapper) builds them (beside
 * [RvcGeneralTaskProperties]): the power, mop level and repetition, the request id, the robot's
 * cleaning plans and the chosen one, where it cleans, the dock mode, and 1 when it cleans chosen
 * rooms only (else 0).
 */
data class RvcGeneralTaskProperties2(
    val cleaningPower: CleaningPower?,
    val mopLevel: Alignment,
    val repetition: CleaningRepetition?,
    val requestId: Int?,
    val plans: List<CleaningPlan>?,
    val planId: String?,
    val cleaningScope: RvcTaskRoomFilter,
    val dockMode: DockMode?,
    val roomClean: Int,
) : BaseState()
