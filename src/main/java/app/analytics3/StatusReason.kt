package app.analytics3

/**
 * How the loading or setting up of one appliance ended, as its status is reported: it loaded,
 * failed, timed out, was aborted, or the appliance was missing from the home screen.
 */
enum class StatusReason {
    SUCCESS,
    FAILED,
    TIMEOUT,
    ABORTED,
    APPLIANCE_MISSING_ON_HOME_SCREEN,
}
