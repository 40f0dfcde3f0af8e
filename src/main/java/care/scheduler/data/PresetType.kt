package care.scheduler.data

import kotlinx.serialization.Serializable

/**
 * Kind of a scheduler preset: wake up at a time, or start when energy is cheapest. Stored by name
 * in the saved presets.
 */
@Serializable
enum class PresetType {
    WAKE_UP,
    CHEAPEST_ENERGIE;

    companion object {
        /** The kinds under the names the preset screens give them (start modes). */
        @JvmField
        val READY_WHEN_WAKEUP: PresetType = WAKE_UP

        @JvmField
        val START_WHEN_ENERGY_IS_CHEAPEST: PresetType = CHEAPEST_ENERGIE
    }
}

/** The type of a [CareSchedulerSettingsPreset] is a [PresetType]. */
typealias CareSchedulerSettingsPresetType = PresetType
