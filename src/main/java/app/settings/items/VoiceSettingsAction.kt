package app.settings.items

import cleaning.ApplianceWrapper
import cleaning.Fit
import holder.DeviceHolder

/** The robot's voice level: its voice volume's position ([Fit]: 0 muted); null without one. */
class VoiceLevel(val level: Int)

/** The robot's voice settings, read from its voice volume; null where it reports none. */
val ApplianceWrapper.voiceSettings: VoiceLevel?
    get() = fit?.let { VoiceLevel(it.ordinal) }

/**
 * The merged voice settings handler class of the voice messages item: [kind] 0 takes the switch's
 * new value and mutes (off) or unmutes (on) the robot of [holder]; kind 1 takes the volume
 * slider's value and mutes the robot at zero, unmutes it above.
 */
class VoiceSettingsAction(
    private val holder: DeviceHolder,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val robot = holder.device as? ApplianceWrapper ?: return
        val on = when (kind) {
            0 -> value as Boolean
            else -> (value as Number).toFloat() > 0f
        }
        holder.device = robot.copy(fit = if (on) Fit.Medium else Fit.Mute)
    }
}
