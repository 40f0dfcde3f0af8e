package cleaning

import wellbeing.RvcStatus

/**
 * The robot cleaner's status as its cards and menus read it, from what it is doing now
 * ([ApplianceWrapper.cleaningStatus]): cleaning of any kind is [RvcStatus.Cleaning], a pause,
 * pit stop, trip home or station action its own status, and an idle or sleeping robot [RvcStatus.Unknown].
 */
val ApplianceWrapper.rvcStatus: RvcStatus
    get() = when (cleaningStatus) {
        CleaningStatus.Started, CleaningStatus.InProgress, CleaningStatus.Vacuuming,
        CleaningStatus.Mopping, CleaningStatus.VacuumAndMopping -> RvcStatus.Cleaning
        CleaningStatus.Paused -> RvcStatus.Paused
        CleaningStatus.PitStop -> RvcStatus.Pitstop
        CleaningStatus.GoingHome -> RvcStatus.Return
        CleaningStatus.StationAction -> RvcStatus.StationAction
        CleaningStatus.NotSet, CleaningStatus.Idle, CleaningStatus.Sleeping -> RvcStatus.Unknown
    }

/** The same as [rvcStatus]. */
val ApplianceWrapper.status: RvcStatus get() = rvcStatus

/** The vacuum (power) mode the robot cleans with. */
val ApplianceWrapper.cleanMode get() = vacuumMode

/** The mop mode the robot cleans with. */
val ApplianceWrapper.mopMode: MopMode get() = cleaningMode

/** The robot's dock as its status helpers read it: the maps it keeps in memory ([memoryMaps]). */
data class DockMemoryMaps(val memoryMaps: List<app.map.ActiveItem>? = null)

/** The robot's dock status; the robot's reported state carries none, so there is none to read. */
val ApplianceWrapper.dockStatus: DockMemoryMaps? get() = null
