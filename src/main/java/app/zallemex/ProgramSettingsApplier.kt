package app.zallemex

import app.ui10.GoogleLinkRouter
import appliance.cooking.ui.CookingAnalyticsEvent
import appliance.cooking.ui.FlowType
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reports a PROGRAM_APPLIED event with [key] for the current value, using the first flow type
 * or COMMON_FLOW when there is none.
 */
internal class ProgramSettingsApplier(private val owner: WelveViaViewModel, private val key: String) {

    suspend fun apply() {
        val stateHolder = owner.stateHolder
        // firstOrNull suspends until the first element or completion. It runs before the null
        // check below, so it is collected even when nothing gets reported.
        val flowType = stateHolder.calleTecStep.firstOrNull() as? FlowType ?: FlowType.COMMON_FLOW
        val identifiers = stateHolder.settingsFlow.value ?: return
        GoogleLinkRouter.requestWithDefaults(
            owner.surveyRepository,
            identifiers,
            CookingAnalyticsEvent.PROGRAM_APPLIED,
            key,
            flowType
        )
    }
}
