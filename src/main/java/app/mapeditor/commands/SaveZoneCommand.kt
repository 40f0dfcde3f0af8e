package app.mapeditor.commands

import app.commands.Command
import app.wellbeing.reducer.Action2
import app.zones.model.ZoneShape

/** Saves the zone outline [shape] drawn in the zone editor of the robot [pncId] (the zone [zoneId], empty for a new zone). */
data class SaveZoneCommand(val pncId: String, val zoneId: String, val shape: ZoneShape) : Command, Action2
