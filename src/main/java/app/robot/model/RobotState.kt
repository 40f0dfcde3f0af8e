package app.robot.model

/**
 * What a robot vacuum is doing, as its status card and map show it: cleaning (everywhere or a
 * spot), paused, returning (to the dock, or for a pitstop midway), charging or sleeping on the
 * dock, a station action, how long ago it last cleaned, or why it cannot be reached (unavailable,
 * firmware upgrade, still connecting after onboarding).
 */
enum class RobotState {
    Cleaning,
    SpotCleaning,
    Paused,
    PausedCleaning,
    PausedSpotCleaning,
    PausedReturn,
    PausedReturnForPitstop,
    Return,
    ReturnForPitstop,
    Pitstop,
    Charging,
    Sleeping,
    StationAction,
    JustCleaned,
    RecentlyCleaned,
    CleanedLongTimeAgo,
    NeverUsed,
    Error,
    FirmwareUpgrade,
    Unavailable,
    WaitingForConnectionAfterOnboarding,
    ConnectionAfterOnboardingTimeout,
    Unknown;

    companion object {
        /** The firmware upgrade state under its short name. */
        @JvmField
        val FWUpgrade: RobotState = FirmwareUpgrade

        /** The pitstop return under the spelling some callers use. */
        @JvmField
        val ReturnforPitstop: RobotState = ReturnForPitstop
    }
}
