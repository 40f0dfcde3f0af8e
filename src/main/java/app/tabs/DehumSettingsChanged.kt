package app.tabs

import app.dehumidifier.ChildLockStatus
import app.dehumidifier.DehumFanSpeed
import app.dehumidifier.DehumMode
import app.dehumidifier.TankFullStatus
import app.dehumidifier.TankStatus
import app.wellbeing.reducer.Action2

/**
 * A change to the settings of the dehumidifier task [uniqueId] (app.cooking.ui.SettingUpdateAction
 * kinds 8 to 13). Each change fills one slot; a null slot is left unchanged. The two mode slots
 * follow the dehumidifier's own pair, [mode] and [operativeMode] (wellbeing.WellbeingDehumidifier);
 * no sender fills [setting4].
 */
data class DehumSettingsChanged(
    val uniqueId: String,
    val mode: DehumMode?,
    val operativeMode: DehumMode?,
    val fanSpeed: DehumFanSpeed?,
    val setting4: Any?,
    val childLock: ChildLockStatus?,
    val tankStatus: TankStatus?,
    val tankFull: TankFullStatus?,
) : Action2
