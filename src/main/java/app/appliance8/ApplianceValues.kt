/*
 * Turns the counts of an appliance's preferred layer into the values a user can pick, and reports
 * whether more than one exists; each call reloads the appliance through the loader.
 */
package app.appliance8

import app.appliance7.ApplianceLoader
import app.oven.entity.Program
import appliance.oven.CookingItem

class ApplianceValues(
    private val applianceService: ApplianceLoader,
    elementFinder: ElementFinder
) {

    /**
     * Gets all selectable values for a setting
     */
    fun getSelectableValues(
        applianceId: String,
        selectedProgram: Program,
        probeType: CookingItem,
        useTwoLayerFirstLayer: Boolean
    ): List<Int> {
        val ruleAppliance = applianceService.loadAppliance(applianceId, selectedProgram, probeType)
        // The layer is looked up once per bound; a missing layer yields 0, which leads to the
        // empty-list case below.
        val min = ElementFinder.findPreferredLayer(ruleAppliance, useTwoLayerFirstLayer)?.thirdCount ?: 0
        val max = ElementFinder.findPreferredLayer(ruleAppliance, useTwoLayerFirstLayer)?.secondCount ?: 0
        val interval = ElementFinder.findPreferredLayer(ruleAppliance, useTwoLayerFirstLayer)?.fourthCount ?: 0
        return when{
            min <= 0 || max <= 0->{
                emptyList()
            }
            // Stepping stops at the last value not above max: min 10, max 28, interval 5 gives 10,
            // 15, 20, 25.
            max > min && interval >0 ->{
                (min..max step interval).map { it }
            }
            else-> {
                // Reached when max is not above min or the interval is not positive, so only min
                // is offered.
                listOf(min)
            }
        }
    }

    /**
     * Checks whether a setting offers more than one selectable value
     */
    fun hasMultipleValues(
        applianceId: String,
        selectedProgram: Program,
        probeType: CookingItem,
        useTwoLayerFirstLayer: Boolean
    ): Boolean =
        getSelectableValues(applianceId, selectedProgram, probeType, useTwoLayerFirstLayer).size > 1



}
