package app.wellbeing

/** The user typed [name] as the name of the zone being edited (sent to the store). */
data class ZoneNameChangedEvent(val name: String)

/**
 * A request to save the zone being edited on the robot's map (sent to the store); [isCleanZone]
 * tells a clean zone from an avoid zone or a renamed one. Its handler reports through [onResult]
 * whether it is still loading and whether it succeeded (app.commands.ZoneConfirmAction2).
 */
data class SaveZoneEvent(val isCleanZone: Boolean, val onResult: (Boolean, Boolean) -> Unit)

/**
 * A save request of the robot's tank screen, wrapping its result handler [onResult] (loading,
 * succeeded); [isCleanZone] as in [SaveZoneEvent] (sent to the store).
 */
data class WrappedAction(val isCleanZone: Boolean, val onResult: (Boolean, Boolean) -> Unit)
