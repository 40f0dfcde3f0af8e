package extracommands

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

/*
 * The program, option, timer, schedule, setting, toggle, value and action commands that an
 * appliance command list may hold.
 * app.appliance17.CommandSerializer (kind 0) tells them apart by type and writes each with its own
 * serializer; no file gives any of them a member, so each is written with none
 * and encodes as an empty object.
 */

@Serializable
class ActionCommand : SerializerMarker

@Serializable
class OptionCommand : SerializerMarker

@Serializable
class ProgramCommand : SerializerMarker

@Serializable
class ScheduleCommand : SerializerMarker

@Serializable
class SettingCommand : SerializerMarker

@Serializable
class TimerCommand : SerializerMarker

@Serializable
class ToggleCommand : SerializerMarker

@Serializable
class ValueCommand : SerializerMarker
