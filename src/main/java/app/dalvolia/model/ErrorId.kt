package app.dalvolia.model

/** The errors an air conditioner's error list tells apart; an alert names its error by the constant name. */
enum class ErrorId {
    NoLongerSupported,
    Unavailable,
    RoomTemperatureThermistorFailure,
    IndoorDefrostThermistorFailure,
    DrainPanFull,
    CommunicationFailure,
    DCMotorFailure,
    HighAmbientTemperature,
    UnknownError,
    CapabilitiesMissing,
}
