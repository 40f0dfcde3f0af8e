package app.wellbeing

import app.ui11.TankModeState
import app.wellbeing.reducer.State

/**
 * The robot vacuum (RVC CaldaTia) screens' slice of AppState: the zone being drawn or renamed
 * ([zoneDraft], read by the zone name screen) and the cleaning-mode picker ([modeState], read by
 * the mode selection screen).
 */
data class AvailableLanguagesContinuation(
    val zoneDraft: ZoneDraft = ZoneDraft(),
    val modeState: TankModeState = TankModeState(),
) : State
