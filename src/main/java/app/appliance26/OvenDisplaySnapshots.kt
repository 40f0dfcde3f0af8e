package app.appliance26

import appliance.oven.DisplayLightLevel
import appliance.oven.Oven
import outcome.Outcome

/** The display light part of a loaded oven state, as the display brightness screen reads it. */
class OvenDisplaySnapshot(
    val displayLightLevel: Int,
    val displayLightRange: IntRange,
    val isOvenDisconnected: Boolean,
)

/** A loaded oven state's snapshot ([ovenSnapshot]). */
class OvenSnapshotHolder(val ovenSnapshot: OvenDisplaySnapshot?)

/** One loaded oven state ([snapshot]). */
class OvenStateEvent(val snapshot: OvenSnapshotHolder?)

/** The levels an oven's display light takes (UNKNOWN, -1, is outside them). */
private val displayLightLevels: IntRange =
    DisplayLightLevel.entries.map { it.intValue }.filter { it > 0 }.let { levels -> levels.min()..levels.max() }

/** The loaded oven as a list of one state event (null when the load failed). */
val Outcome<Oven>.eventList: List<OvenStateEvent>?
    get() = get()?.let { oven ->
        listOf(
            OvenStateEvent(
                OvenSnapshotHolder(
                    OvenDisplaySnapshot(oven.displayLight.intValue, displayLightLevels, oven.isDisconnected)
                )
            )
        )
    }
