package app.filter

import app.api.TextKey
import wellbeing.DehumidifierMode

/** One mode a dehumidifier offers: the mode, its title, its description, its icon and whether it can be picked. */
data class CleaningOption2(
    val operationKey: DehumidifierMode,
    val title: TextKey,
    val name: TextKey,
    val image: String?,
    val enabled: Boolean,
)
