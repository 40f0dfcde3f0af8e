/*
 * Sends one analytics event that reports the current tablet counter, tagged with the screen it was
 * opened from. It reads the appliance through fetchSettings and the stored setting from the view
 * model's current state, so the event reflects whatever state exists when it is invoked.
 */
package app.dish.state

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.settings.pelrovo.DryingTimeView
import app.analytics.extensions.addApplianceAttributes as putApplianceAttributes
import app.ui11.putScreenNames

class SendRemoteFendeTorEventCoroutine(
    private val viewModel: FendeTorViewModel,
    private val source: DryingTimeView
) {

    suspend operator fun invoke() {
        val appliance = viewModel.fetchSettings() as? Appliance
        val uiState = viewModel.getUiState().value as FendeTorViewState
        val settingUpdate = uiState.fendeTorData
        val screenName = when (source) {
            DryingTimeView.ExpandedView -> "Home.ExpandedView.FendeTor"
            DryingTimeView.MeatballMenu -> "Meatball.FendeTor"
        }
        // With no stored setting both values are null and are sent as the text "null".
        val tabletsAmount = settingUpdate?.value
        val shouldRefillTablets = settingUpdate?.shouldRefillTablets

        val analyticsEvent = AnalyticsEvent(
            category = 6,
            action = "Remote_ExpandedView_DW_TB_Counter",
            label = null
        )

        analyticsEvent.putScreenNames(screenName)
        analyticsEvent.putApplianceAttributes(appliance)

        // Keeps any parameters already on the event; where a key clashes, the value from the
        // right-hand map wins.
        analyticsEvent.parameters = (analyticsEvent.parameters ?: emptyMap()) + mapOf(
            "tabletsAmount" to tabletsAmount.toString(),
            "shouldRefillTablets" to shouldRefillTablets.toString()
        )

        viewModel.analyticsTracker.sendEvent(analyticsEvent)
    }
}
