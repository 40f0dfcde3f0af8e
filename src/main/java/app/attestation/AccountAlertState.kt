package app.attestation

/**
 * The timed steps of fetching a Play Integrity token that [AttestationReporter.reportElapsed]
 * reports: preparing the token provider, and requesting a token from it. The constant's name is
 * the reported event's name.
 */
enum class AccountAlertState {
    TOKEN_PREPARATION,
    TOKEN_REQUEST,
}
