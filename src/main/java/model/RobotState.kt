package model

/**
 * The robot cleaner whose maps a maps list shows: what it can do ([capabilities], null while they
 * are not known).
 */
data class RobotState(
    val capabilities: RobotCapabilities? = null,
)

/** What a robot cleaner can do: whether it draws and keeps maps ([isMappingSupported]). */
data class RobotCapabilities(
    val isMappingSupported: Boolean = false,
)
