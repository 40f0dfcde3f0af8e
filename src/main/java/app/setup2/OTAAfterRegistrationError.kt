/*
 * Setup step holding pnc and firmwareVersion, both required non-null strings.
 */
package app.setup2

data class OTAAfterRegistrationError(
    val pnc: String,
    val firmwareVersion: String,
) : SetupStep()
