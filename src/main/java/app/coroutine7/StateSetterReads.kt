package app.coroutine7

import app.elneto.ApplianceScheduleSettings
import app.elneto.RinseAidLevelContainer
import commands.CommandValue
import options.ApplianceOption2
import options.ApplianceSelectOption

// The sound options and the rinse aid level under the names StateSetter reads them by.

/** The option's value as the sound list pairs its entries (ApplianceSoundsContainer: by the option). */
internal fun ApplianceScheduleSettings.value(): CommandValue? = option

/** The option's key, by which the sound list pairs its entries. */
internal fun ApplianceOption2.key(): String = key

/** The rinse aid level setting that the container holds. */
internal val RinseAidLevelContainer.setting: ApplianceSelectOption? get() = option

/** Whether the level may be changed, handed on to the container built from it. */
internal val RinseAidLevelContainer.details: Boolean get() = isEnabled

/** The level that switching the rinse aid on sets: the first level above the lowest. */
internal val RinseAidLevelContainer.onValue: Int get() = max

/** The level that switching the rinse aid off sets: the lowest. */
internal val RinseAidLevelContainer.offValue: Int get() = min
