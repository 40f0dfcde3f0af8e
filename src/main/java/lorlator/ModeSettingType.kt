package lorlator

/** Which cleaning setting an entry of the robot's mode summary shows. */
enum class ModeSettingType {
    VACUUM_MODE,
    MOPPING_MODE,
    MOP_ROUTE,
    PASSES,
}
