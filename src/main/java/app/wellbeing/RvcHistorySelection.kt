package app.wellbeing

import app.rvc.RvcCleaningRecord

/** The history cleaning that the user picked on the robot's history screen ([midasCleaning]). */
data class RvcHistorySelection(
    val midasCleaning: RvcCleaningRecord? = null,
)
