/*
 * Setup step with pnc, country and model strings, where only firmware may be null.
 */
package app.setup2

data class MissingUAR(
    val pnc: String,
    val firmware: String?,
    val country: String,
    val applianceModel: String
) : SetupStep()
