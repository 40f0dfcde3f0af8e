package app.ac.state

/** The errors an air conditioner's control screen tells apart. */
enum class ApplianceErrorId {
    Unavailable,
    NoLongerSupported,
    CapabilitiesMissing,
    CommunicationFailure,
    RoomTemperatureThermistorFailure;

    companion object {
        /** The error an alert code names, or null for a code the app does not tell apart. */
        fun fromString(value: String?): ApplianceErrorId? =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) }
    }
}
