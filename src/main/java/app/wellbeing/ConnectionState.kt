package app.wellbeing

/** How an air purifier is connected, as its home card tells the states apart. */
enum class ConnectionState {
    WaitingForConnectionAfterOnboarding,
    ConnectionAfterOnboardingTimeout,
    Disconnected,
    Connected,
}
