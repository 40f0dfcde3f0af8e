package app.cleaning.ui

import app.dalvolia.VacuumStatusHelper
import app.filter.CleaningOption
import app.map.ActiveItem
import app.map.ConnectionState
import app.map.RepetitionFrequency
import app.result.RvcApplianceController
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import cleaning.CleaningSettings
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute
import cleaning.dockStatus

// What the robot's clean sheet (CleanSheetContent) reads, under the names it reads it by, from
// the robot (ApplianceWrapper), its screen's controller (RvcApplianceController, the robot's kind)
// and the settings of a room (app.map.ConnectionState).

/** The zones of a robot: the maps it keeps in memory, each with the settings of its rooms. */
class RobotZoneData(val zones: List<ActiveItem>?)

/** The robot's zones: the maps its dock keeps in memory; null while it reports none. */
val ApplianceWrapper.zoneData: RobotZoneData?
    get() = dockStatus?.let { RobotZoneData(it.memoryMaps) }

/** The settings of the rooms of this map. */
val ActiveItem.settings: List<ConnectionState>?
    get() = items

/** The room's cleaning mode. */
val ConnectionState.mode: CleaningType
    get() = cleaningType

/** The room's suction power. */
val ConnectionState.suction: Gravity2
    get() = suctionLevel

/** How often the room is cleaned in a run. */
val ConnectionState.frequency: RepetitionFrequency
    get() = repetition

/** The settings of a room, in the order the clean sheet gives them. */
fun ConnectionState(
    id: Int,
    name: String,
    suction: Gravity2,
    mopLevel: Alignment,
    frequency: RepetitionFrequency,
    mode: CleaningType,
    mopRoute: MopRoute,
    isSelected: Boolean,
): ConnectionState = ConnectionState(id, name, mode, mopLevel, frequency, suction, mopRoute, isSelected)

/** The robot's settings for a whole run (its cleaning settings). */
val ApplianceWrapper.globalSettings: CleaningSettings?
    get() = cleaningSettings

/** The cleaning mode of a whole run. */
val CleaningSettings.mode: CleaningType
    get() = cleaningType

/** The robot's suction power: its vacuum mode, read as a suction level by its name. */
val ApplianceWrapper.suctionLevel: Gravity2
    get() = Gravity2.parse(vacuumMode.name)

/** The water level of the robot's mop. */
val ApplianceWrapper.mopLevel: Alignment
    get() = alignment

/**
 * The robot's choices of how a run covers the floor (VacuumStatusHelper's repetition items for its type).
 * A robot whose type that list does not name (the Pure i9) gets, in the same form, the runs that
 * [CleaningRepetition.isAvailableFor] gives every type: cleaning everywhere.
 */
val ApplianceWrapper.passOptions: List<CleaningOption>
    get() = VacuumStatusHelper.buildCleanModeItems(applianceType).ifEmpty {
        CleaningRepetition.entries.filter { it.isAvailableFor(applianceType) }.map { pass ->
            val title = if (applianceType.isMopAppliance()) pass.titleForMop() else pass.titleForVacuum()
            CleaningOption(pass, title, pass.iconRes(), true, true)
        }
    }

/** How the robot's run covers the floor now. */
val ApplianceWrapper.selectedPass: CleaningRepetition
    get() = repetition

/** The robot this controller is the screen's controller of. */
val RvcApplianceController.applianceState: Any
    get() = subject

/** Whether the robot has its mop attached (an unknown state counts as not attached). */
fun RvcApplianceController.isMopAttached(): Boolean = (subject as? ApplianceWrapper)?.mopAttached == true

/** The robot's status helper. */
val RvcApplianceController.statusHelper: Any
    get() = getKoin().get<VacuumStatusHelper>()

/**
 * Whether the self-clean sheet takes a fixed share of the screen (P75) rather than its content's
 * height: while the station offers self-cleaning (placeholder rule: no file gives it).
 */
fun RvcApplianceController.limitsSheetHeight(): Boolean = isSelfCleanSupported

/**
 * The setting cards of a room (or, for [isGlobal], of the whole run) cleaned in [mode]: the mode
 * itself, the suction while it vacuums, the mop's level and route while it mops with a mop
 * attached, and the passes; each card opens its picker (the sheet of that kind).
 */
@Suppress("UnusedReceiverParameter")
fun VacuumStatusHelper.summaryItems(mode: CleaningType, mopAttached: Boolean, isGlobal: Boolean): List<CleaningMode> {
    val vacuums = mode !in listOf(CleaningType.Mop, CleaningType.MopOnHardFloor)
    val mops = mopAttached && mode in listOf(
        CleaningType.Mop, CleaningType.MopOnHardFloor, CleaningType.VacuumAndMop,
        CleaningType.VacuumAndMopCustomCleaning, CleaningType.VacuumFirstThenMop,
    )
    return buildList {
        add(if (isGlobal) CleaningMode.CleaningType else CleaningMode.RoomCleaningType)
        if (vacuums) add(if (isGlobal) CleaningMode.VacuumMode else CleaningMode.RoomVacuumMode)
        if (mops) {
            add(if (isGlobal) CleaningMode.MoppingMode else CleaningMode.RoomMoppingMode)
            add(if (isGlobal) CleaningMode.MopRoute else CleaningMode.RoomMopRoute)
        }
        add(if (isGlobal) CleaningMode.CleaningOption else CleaningMode.RoomCleaningOption)
    }
}

/** The map of the robot that is checked (the one it cleans). */
fun VacuumStatusHelper.Companion.selectedZone(robot: ApplianceWrapper): ActiveItem? = findCheckedZone(robot)

/**
 * The cleaning modes offered: every mode but NotSet; without a mop only those that do not mop,
 * and for a room ([forRoom]) none of the custom mixes, which are per room themselves.
 */
fun CleaningType.Companion.available(mopAttached: Boolean, forRoom: Boolean): List<CleaningType> =
    CleaningType.entries.filter { mode ->
        mode != CleaningType.NotSet &&
            (mopAttached || mode.value()?.contains("mop", ignoreCase = true) != true) &&
            !(forRoom && mode in listOf(CleaningType.Custom, CleaningType.VacuumAndMopCustomCleaning))
    }

/** The first way of covering the floor that makes [frequency] passes. */
fun CleaningRepetition.Companion.fromFrequency(frequency: RepetitionFrequency): CleaningRepetition =
    CleaningRepetition.entries.first { it.frequency == frequency }
