package app.mapeditor.commands

import app.commands.Command
import app.zones.model.ZoneShape

/** Edits the clean zone [zoneId] of the robot [pncId] to [shape] ([isLocked]: the map is locked, the edit is refused). */
data class EditCleanZoneCommand(val pncId: String, val zoneId: String, val isLocked: Boolean, val shape: ZoneShape) : Command

/** Edits the avoid zone [zoneId] of the robot [pncId] to [shape] ([isLocked]: the map is locked, the edit is refused). */
data class EditAvoidZoneCommand(val pncId: String, val zoneId: String, val isLocked: Boolean, val shape: ZoneShape) : Command

/** Ends any zone edit; [keepShape]: the outline drawn so far stays. */
data class ResetZoneEditCommand(val keepShape: Boolean) : Command
