package app.dalvolia

import app.appliance.settings.SettingItem
import app.cleaning3.AltaRoHolder
import kotlinx.datetime.LocalDateTime
import wellbeing.CleaningMode
import wellbeing.ListItemState

/** The key of a favorite's setting (favorites hold their settings untyped); null for anything else. */
internal fun Any?.getSelection(): String? = (this as? SettingItem)?.selection

/** The value of a favorite's setting; null for anything else. */
internal fun Any?.getSelectionValue(): String? = (this as? SettingItem)?.selectionValue

/** The time of the last cleaning session event the holder saw: its time stamp. */
internal val AltaRoHolder.lastEventTime: LocalDateTime?
    get() = timeStamp

/** The robot's own power mode: quiet when it reports quiet, otherwise power. */
internal val ListItemState.powerMode: CleaningMode
    get() = if (isQuiet == true) CleaningMode.Quiet else CleaningMode.Power
