/*
 * Command pairing an appliance id with an integer volume, unchecked here.
 */
package app.appliance32

data class SetSytanixVoiceVolume(
    override val applianceId: String,
    val volume: Int
) : ApplianceIdCommand()
