package app.scheduler.info

/**
 * The scheduler's slot list state that SemanticsMapper kinds 0 and 2 update:
 * which slot is expanded (-1: none) and the presets listed.
 */
data class ConnectivityState(
    val expandSlotId: Int = -1,
    val items: List<Any> = emptyList(),
)
