/*
 * Sends one screen_view analytics event for a page of the filter instructions. The filter type
 * selects the air list, which has three pages, or the water list, which has six. index then picks
 * the element name from that list. The event also gets the appliance code from the view model's
 * appliance field, read when the job starts.
 */
package app.fridge.control2

import app.analytics.applyApplianceCode
import app.analytics.applyElementName
import app.coldstorage.FilterMedium
import app.analytics.AnalyticsEvent

class TrackFilterScreenJob(
    private val viewModel: HowToChangeFridgeFilterViewModel,
    private val index: Int,
) {
    suspend operator fun invoke() {
        val appliance = viewModel.appliance
        AnalyticsEvent(6, "screen_view", null).applyElementName("Meatball.")

        val analyticAirFilterMainText = "Meatball." + "AirFilterMain.[applianceCode]"
        val airFilterSteps = listOf(
            "Meatball." + "AirFilterPage1.[applianceCode]",
            "Meatball." + "AirFilterPage2.[applianceCode]",
            "Meatball." + "AirFilterPage3.[applianceCode]",
        )
        val analyticWaterFilterMainText = "Meatball." + "WaterFilterMain.[applianceCode]"
        val waterFilterSteps = listOf(
            "Meatball." + "WaterFilterPage1.[applianceCode]",
            "Meatball." + "WaterFilterPage2.[applianceCode]",
            "Meatball." + "WaterFilterPage3.[applianceCode]",
            "Meatball." + "WaterFilterPage4.[applianceCode]",
            "Meatball." + "WaterFilterPage5.[applianceCode]",
            "Meatball." + "WaterFilterPage6.[applianceCode]",
        )

        // getOrNull keeps an out-of-range index from throwing: Water with index 5 gives the
        // WaterFilterPage6 name, while Air with index 3, or any negative index, gives an empty
        // element name.
        val element = when (viewModel.filterType) {
            FilterMedium.Air -> airFilterSteps.getOrNull(index) ?: ""
            FilterMedium.Water -> waterFilterSteps.getOrNull(index) ?: ""
        }

        val event = AnalyticsEvent(6, "screen_view", null)
        event.applyElementName(element)
        event.applyApplianceCode(appliance)
        viewModel.analyticsService.sendEvent(event)
    }
}
