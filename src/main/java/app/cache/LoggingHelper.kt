/*
 * Supplies a shared logger and the set of component keys to ignore from websockets, which is
 * logged once when the object initializes. It also rewrites the middle drawer clone target
 * temperature mode component of a report list as an IntegerComponent and leaves the rest of the
 * list as it is.
 */
package app.cache

import app.alerts.ComponentLookup
import app.alerts.IntegerComponent
import app.alerts.ReportComponent
import app.logging.Logger2
import componentvalue.OptionKey
import app.ui11.ViewUtils

object LoggingHelper {
    private val logger = ViewUtils.wrapAsState(this)

    fun getLogger(): Logger2 = logger.value

    val ignoredComponents: Set<Any?>

    init {
        val ignored = setOf(OptionKey.CoolingValveState.key)
        getLogger().w {
            "Fridge factory will ignore this components from websockets: $ignored"
        }
        ignoredComponents = ignored
    }


    /**
     * Returns the input list itself if the component is absent or if anything throws; otherwise
     * returns a new list.
     */
    fun updateMiddleDrawersCloneTargetTemperatureMode(components: ArrayList<ReportComponent>): List<ReportComponent> {
        try {
            val extraCavityMode = ComponentLookup.find(
                OptionKey.MidDrawerCavityCloneTargetTemperatureMode.key,
                components
            )
                ?: return components

            val extraCavityModeUpdated = IntegerComponent(
                name = extraCavityMode.label(),
                value = (extraCavityMode.payload as Double).toInt(),
                level = "extraCavity",
            )
            val updatedComponents = components.map {
                // Every element equal to the found component is replaced, not only the first.
                if (it == extraCavityMode) {
                    extraCavityModeUpdated
                } else {
                    it
                }
            }
            return updatedComponents
        } catch (e: Exception) {
            getLogger().e(e) { "Can't update middle drawers clone target temperature mode" }
            return components
        }
    }
}
