package cleaning

import app.appliance.model.ApplianceType
import app.result.RvcCleaningSettings
import model.RobotMapEntry

/**
 * The robot cleaner's live cleaning state as the cleaning screen (app.cleaning.ui.CleaningScreenContent)
 * hands it round: its type, how it cleans, its active map and the map's data, its cleaning
 * settings, and whether it is cleaning now ([enabled]: the screen's toggle pauses it, or starts it).
 */
data class BooleanFeature(
    val applianceId: String = "",
    val applianceType: ApplianceType? = null,
    val cleaningType: CleaningType = CleaningType.NotSet,
    val activeMap: RobotMapEntry? = null,
    val mapData: Any? = null,
    val cleaningSettings: RvcCleaningSettings? = null,
    val enabled: Boolean = false,
)
