package app.ui.cleaning

import cleaning.CleaningSettings
import cleaning.ObstacleAvoidanceMode

// The robot cleaner's settings under the names the settings sections read them by.

/** Whether the mop dries itself after cleaning. */
internal val CleaningSettings.dryMopAuto: Boolean? get() = autoMopDry

/** How long the mop dries (the stored value). */
internal val CleaningSettings.dryingTime: Int? get() = mopDryTime

/** Whether the station empties the dustbin by itself. */
internal val CleaningSettings.autoEmptyDustbin: Boolean? get() = autoDustCollection

/** How often the station empties the dustbin (the stored value). */
internal val CleaningSettings.emptyDustbinFrequency: Int? get() = dustCollectionFreq

/** Whether the mop arm reaches out along the edges. */
internal val CleaningSettings.mopEdges: Boolean? get() = autoMopArmExtension

/** How often the mop arm reaches out along the edges (the stored value). */
internal val CleaningSettings.mopEdgesFrequency: Int? get() = mopArmExtensionFreq

/** Whether the robot detects and avoids obstacles. */
internal val CleaningSettings.obstacleDetection: Boolean? get() = obstacleAvoidance

/** How closely the robot passes obstacles. */
internal val CleaningSettings.obstacleMargin: ObstacleAvoidanceMode get() = obstacleAvoidanceMode

/** Whether the station washes the mop by itself. */
internal val CleaningSettings.washMopAuto: Boolean? get() = autoMopWash

/** When the mop is washed: the code of a ModeType (per room or after a time). */
internal val CleaningSettings.washMopMode: Int? get() = mopWashFreqType

/** Whether the mop is washed with hot water. */
internal val CleaningSettings.hotWash: Boolean? get() = washMopWithHotWater

/** Whether the station adds detergent by itself. */
internal val CleaningSettings.autoDetergent: Boolean? get() = autoDetergentUsage

/** After how many minutes the mop is washed, where it is washed by time. */
internal val CleaningSettings.washMopInterval: Int? get() = mopWashFreqTime
