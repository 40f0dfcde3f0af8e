package app.map

import cleaning.Alignment
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute

/**
 * How a robot cleans one part of a space in a task: its [id] and [name], the vacuum power, mop
 * level, repetition, cleaning type and mop route, and whether the part is [enabled].
 */
data class CleaningDetail(
    val id: Int,
    val name: String,
    val vacuumMode: Gravity2,
    val mopLevel: Alignment,
    val repetition: RepetitionFrequency,
    val cleaningType: CleaningType,
    val mopRoute: MopRoute,
    val enabled: Boolean,
)
