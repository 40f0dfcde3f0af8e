package app.dalvolia.model

/** The state an air conditioner reports for itself; Alarm while it raises an alarm. */
enum class ConnectionPower {
    Alarm,
}
