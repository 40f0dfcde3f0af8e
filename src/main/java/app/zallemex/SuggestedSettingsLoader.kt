package app.zallemex

import app.ui10.GoogleLinkRouter
import appliance.cooking.ui.CookingAnalyticsEvent

/**
 * Reports a FLOW_CANCELED event for the suggested settings when a current value is present.
 */
internal class SuggestedSettingsLoader(private val owner: WelveViaViewModel) {

    /**
     * With no current value, this returns without reporting anything.
     */
    suspend fun load() {
        val identifiers = owner.stateHolder.settingsFlow.value ?: return
        GoogleLinkRouter.requestWithDefaults(
            owner.surveyRepository,
            identifiers,
            CookingAnalyticsEvent.FLOW_CANCELED,
            "SUGGESTED_SETTINGS"
        )
    }
}
