package app.tracking.screens

import app.appliance.model.ApplianceName
import app.appliance.model.ApplianceType
import app.internal.category as careCategory
import app.ui10.toOnOff as onOffText
import cleaning.ApplianceWrapper
import cleaning.DockMemoryMaps
import cleaning.dockStatus as robotDockStatus
import wellbeing.SensorErrorCode

/*
 * The readings ScreenEvent takes for its analytics parameters, under the names it gives them.
 */

/** A campaign's tile: its [key] names the campaign screen. */
interface TileProvider {
    fun key(): String
}

/** The error's code as reported (its wire string). */
internal fun SensorErrorCode.errorCode(): String = value

/** The appliance kind of this type (none for a type without one). */
internal fun ApplianceType.category(): ApplianceName? = careCategory()

/** The kind's code in an event name: its name, empty for none. */
internal fun ApplianceName?.code(): String = this?.name ?: ""

/** Whether the robot has a voice mode read from its fit; no file says which do, so none (placeholder). */
internal fun ApplianceType.supportsVoiceMode(): Boolean = false

/** The robot's dock status. */
internal val ApplianceWrapper.dockStatus: DockMemoryMaps? get() = robotDockStatus

/** The dock's voice volume: the dock status carries none. */
internal val DockMemoryMaps.voiceVolume: Int? get() = null

/** "On" or "Off" for [value], as the analytics parameters write it. */
internal fun toOnOff(value: Boolean): String = value.onOffText()
