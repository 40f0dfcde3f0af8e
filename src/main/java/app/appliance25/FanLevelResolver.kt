package app.appliance25

import app.coroutines.HobManager
import fr.ApplianceData
import fr.ProgramOptions
import fr.ProgramSource
import fr.key
import app.brightness.FanLevel as FanSpeed

/**
 * Resolves the fan level key of a hob. An automatic program at breeze speed maps to the breeze
 * or the automatic default key, depending on the hob's steps; any other state uses the fan
 * speed's own key.
 */
class FanLevelResolver(val store: HobManager) {

    companion object {
        const val FAN_LEVEL_BREEZE = "hob_fan_level_breeze"
        const val FAN_LEVEL_AUTOMATIC_DEFAULT = "hob_fan_level_auto_default"

        @JvmStatic
        fun resolveFanLevelKey(hob: ApplianceData): String {
            val state: ProgramOptions = hob.options
            val source = state.source
            val fanSpeed = state.fanSpeed

            // Both conditions must hold: an automatic program at breeze speed. The hob's steps
            // then pick breeze or the automatic default key.
            return if (source == ProgramSource.AUTOMATIC && fanSpeed == FanSpeed.BREEZE) {
                if (hob.steps().isBreeze()) FAN_LEVEL_BREEZE else FAN_LEVEL_AUTOMATIC_DEFAULT
            } else {
                // Every other combination, including automatic at other speeds, uses the fan
                // speed's own key.
                fanSpeed.key()
            }
        }
    }
}
