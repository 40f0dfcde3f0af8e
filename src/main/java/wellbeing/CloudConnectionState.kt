package wellbeing

/**
 * The state of a purifier's connection to the cloud (waiting for it after onboarding, timed out,
 * unknown ...): the same as [UpdateConnectionState].
 */
typealias CloudConnectionState = UpdateConnectionState
