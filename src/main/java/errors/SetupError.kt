package errors

/**
 * Why an appliance setup step failed, as the setup flow reports it to the user: BLOCKED when the
 * appliance's saved identifier is one that may not be set up, GENERIC for any other failure.
 */
enum class SetupError {
    BLOCKED,
    GENERIC,
}
