/*
 * Command pairing an appliance id with a language string.
 */
package app.appliance32

data class UpdateRvcLanguage(
    val applianceId: String,
    val language: String,
) : ApplianceCommand()
