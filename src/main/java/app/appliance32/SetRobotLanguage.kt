/*
 * Command pairing an appliance id with a language that may be null.
 */
package app.appliance32

data class SetRobotLanguage(
    override val applianceId: String,
    val language: String?
) : ApplianceIdCommand()
