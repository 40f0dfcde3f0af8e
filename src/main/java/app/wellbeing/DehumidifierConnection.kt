package app.wellbeing

/** How a dehumidifier is connected, as its home card tells the states apart. */
enum class DehumidifierConnection {
    WaitingForConnectionAfterOnboarding,
    ConnectionAfterOnboardingTimeout,
    FirmwareUpdate,
    Error,
    Connected,
}
