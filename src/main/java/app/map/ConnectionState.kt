package app.map

import cleaning.Alignment
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute

/**
 * The cleaning settings of one zone or room of a robot's map, by [id]: what the robot does there
 * ([cleaningType]), the mop's water level ([mopLevel]), how often it is cleaned ([repetition]),
 * the suction power ([suctionLevel]), the mop's route ([mopRoute]) and whether it is chosen for
 * the next run ([isSelected]). Screens with nothing chosen use id 0, an empty name and NotSet.
 */
data class ConnectionState(
    @JvmField val id: Int,
    val name: String,
    val cleaningType: CleaningType,
    val mopLevel: Alignment,
    val repetition: RepetitionFrequency,
    val suctionLevel: Gravity2,
    val mopRoute: MopRoute,
    val isSelected: Boolean,
)
