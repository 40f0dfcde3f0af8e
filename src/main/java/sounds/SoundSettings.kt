package sounds

import devices.SoundAppliance

/** One sound of an appliance that can be switched on or off: its [key] (a text key) and whether it is on. */
data class SoundOption(val key: String, val enabled: Boolean)

/**
 * The sound settings of [appliance]: its [options] and its volume. [load] reads the volume the
 * appliance reports now; [level] is null until then.
 */
class SoundSettings(val appliance: SoundAppliance, val options: List<SoundOption>) {
    var level: Int? = null
        private set

    suspend fun load() {
        level = appliance.volume?.level
    }
}
