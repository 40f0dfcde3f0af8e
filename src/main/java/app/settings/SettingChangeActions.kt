package app.settings

import app.climate.OperationMode
import app.purifier.AirflowMode
import app.purifier.DisplayMode
import app.purifier.LightMode
import app.purifier.SleepMode
import app.wellbeing.reducer.Action2
import remote.FanSpeed
import settings.OnOffState

/**
 * A change to the settings of the air conditioner task [uniqueId] (app.cooking.ui.SettingUpdateAction
 * kinds 0 to 7). Each change fills one slot; a null slot is left unchanged. The slots are named by
 * what their senders put in them: the [mode], the [fanSpeed], the temperature step
 * ([temperatureStep], negative to lower), and on/off toggles ([toggle4], [toggle8] to [toggle10]);
 * no sender fills [setting5] to [setting7].
 */
data class ClimateSettingsChanged(
    val uniqueId: String,
    val mode: OperationMode?,
    val fanSpeed: FanSpeed?,
    val temperatureStep: Int?,
    val toggle4: OnOffState?,
    val setting5: Any?,
    val setting6: Any?,
    val setting7: Any?,
    val toggle8: OnOffState?,
    val toggle9: OnOffState?,
    val toggle10: OnOffState?,
) : Action2

/** The purifier task [uniqueId]'s light mode is set to [mode]. */
data class LightModeChanged(val uniqueId: String, val mode: LightMode) : Action2

/** The purifier task [uniqueId]'s sleep mode is set to [mode]. */
data class SleepModeChanged(val uniqueId: String, val mode: SleepMode) : Action2

/** The purifier task [uniqueId]'s display mode is set to [mode]. */
data class DisplayModeChanged(val uniqueId: String, val mode: DisplayMode) : Action2

/** The purifier task [uniqueId]'s airflow mode is set to [mode]. */
data class AirflowModeChanged(val uniqueId: String, val mode: AirflowMode) : Action2

/** The task [uniqueId]'s level setting is set to [level]. */
data class SetLevelCommand(val uniqueId: String, val level: Int) : Action2
