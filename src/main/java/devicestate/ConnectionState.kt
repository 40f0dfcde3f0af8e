package devicestate

/** The ConnectionState values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ConnectionState {
    ConnectionAfterOnboardingTimeout,
    Unknown,
    Updating,
    WaitingForConnectionAfterOnboarding,
}
