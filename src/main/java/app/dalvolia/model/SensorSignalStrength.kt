package app.dalvolia.model

/** The strength of an appliance's Wi-Fi signal; None without a connection. */
enum class SensorSignalStrength {
    None,
}
