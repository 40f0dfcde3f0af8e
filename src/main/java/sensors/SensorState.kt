package sensors

/** The SensorState values that its callers name, in the order of their names. */
enum class SensorState {
    Normal,
}
