/*
 * Setup step carrying pnc and firmwareVersion; equal values compare equal.
 */
package app.setup2

data class OTAAfterRegistrationStarted(
    val pnc: String,
    val firmwareVersion: String,
) : SetupStep()
