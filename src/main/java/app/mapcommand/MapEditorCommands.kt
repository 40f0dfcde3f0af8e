package app.mapcommand

/** The map editor's zone settings are kept as edited (the editor's Done in its normal mode). */
object ApplyZoneSettings

/** The map editor drops the edit under way and goes back to its normal mode. */
object ResetMapEditor
