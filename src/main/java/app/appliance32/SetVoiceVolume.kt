/*
 * Command setting whether voice output on the given appliance is muted.
 */
package app.appliance32

data class SetVoiceVolume(val applianceId: String, val mute: Boolean)
    : ApplianceCommand()
