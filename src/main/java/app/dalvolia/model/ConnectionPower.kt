package app.dalvolia.model

/** The power state an air conditioner reports: off, or in alarm. */
enum class ConnectionPower {
    Off,
    Alarm;

    /** Whether the appliance is switched off. */
    fun isOff(): Boolean = this == Off
}
