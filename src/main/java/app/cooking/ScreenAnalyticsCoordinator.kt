/*
 * Looks up an appliance by id and waits for the first successful result from the lookup's flow. It
 * turns that result into an analytics event and passes the event to the dispatcher.
 * sendCookingEvent builds cooking-interaction events through WelveViaTracker. sendScreenView
 * builds "screen_view" events whose screen name ends in the oven's model code. Each call does its
 * own lookup and shares no state with other calls, and if no success arrives before the flow
 * completes, nothing is sent.
 */
package app.cooking

import app.analytics.AnalyticsEvent
import app.analytics4.WelveViaTracker
import app.appliance.model.Appliance
import app.checkout.models.ApplianceLookup
import app.connectivity2.TrackingDispatcher
import outcome.Outcome.Success
import appliance.cooking.ui.CookingAnalyticsEvent
import appliance.cooking.ui.FlowType
import appliance.cooking.ui.OnboardingStep
import appliance.oven.OvenStatus
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import tracking.appliance
import app.ui11.putScreenNames

class ScreenAnalyticsCoordinator(
    private val remoteService: ApplianceLookup, val eventDispatcher: TrackingDispatcher
) {

    suspend fun sendCookingEvent(
        applianceId: String,
        cookingEvent: CookingAnalyticsEvent,
        value: String,
        flowType: FlowType?
    ) {
        // Loading or error emissions are skipped; firstOrNull returns null only if the flow
        // completes without a Success, and suspends for as long as the flow stays open without
        // one.
        val result = remoteService.getAppliance(applianceId).filterIsInstance<Success<*>>().firstOrNull()
        if (result != null) {
            // The success payload must be an Appliance here, otherwise this cast throws
            // ClassCastException.
            val tracker = WelveViaTracker(result.data as Appliance)
            // Used as an expression with no else branch, so the compiler requires every
            // CookingAnalyticsEvent case to be handled; a new constant needs its own branch here.
            val event = when (cookingEvent) {
                CookingAnalyticsEvent.ASSISTED_COOKING_CLICK -> tracker.welveViaClick

                CookingAnalyticsEvent.GET_STARTED_BUTTON_CLICK -> tracker.getStartedClick

                // Selection events create a prefixed event and attach the caller's value as one
                // parameter, e.g. CATEGORY_SELECTED with value "Baking" gives a "Category_" event
                // carrying ASSISTED_COOKING_CATEGORY = "Baking".
                CookingAnalyticsEvent.CATEGORY_SELECTED -> tracker.createEvent("Category_").also {
                    tracker.addParameter(it, "ASSISTED_COOKING_CATEGORY" to value)
                }

                CookingAnalyticsEvent.SUB_CATEGORY_SELECTED -> tracker.createEvent("Program_").also {
                    tracker.addParameter(it, "ASSISTED_COOKING_SUB_CATEGORY" to value)
                }

                CookingAnalyticsEvent.OPTION_SELECTED -> tracker.createEvent("Option_").also {
                    tracker.addParameter(it, "ASSISTED_COOKING_OPTION" to value)
                }

                CookingAnalyticsEvent.PROGRAM_APPLIED -> tracker.createEvent("Apply_").also {
                    tracker.addParameter(it, "ASSISTED_COOKING_PROGRAM_NAME" to value)
                    // The flow-name parameter is added only when flowType is non-null, so applying
                    // a program with a null flowType sends just the program name.
                    flowType?.name?.let { flowName ->
                        tracker.addParameter(it, "ASSISTED_COOKING_APPLIED_FROM_FLOW_NAME" to flowName)
                    }
                }

                CookingAnalyticsEvent.FLOW_CANCELED -> tracker.createEvent("CancelFlow_").also {
                    tracker.addParameter(it, "ASSISTED_COOKING_SCREEN_NAME" to value)
                }

                // Preset events such as this one ignore value entirely.
                CookingAnalyticsEvent.SEARCH_STARTED -> tracker.searchStarted

                // Uses the same parameter key as SUB_CATEGORY_SELECTED, so both events report the
                // chosen item under ASSISTED_COOKING_SUB_CATEGORY.
                CookingAnalyticsEvent.SEARCH_ITEM_CLICKED -> tracker.createEvent("SearchItem_").also {
                    tracker.addParameter(it, "ASSISTED_COOKING_SUB_CATEGORY" to value)
                }

                CookingAnalyticsEvent.SEARCH_CANCELED -> tracker.searchCanceled

                CookingAnalyticsEvent.RECENTLY_USED_DISH_SELECTED -> tracker.createEvent("RecentlyUsed_").also {
                    tracker.addParameter(it, "ASSISTED_COOKING_PROGRAM_NAME" to value)
                }
            }
            eventDispatcher.sendEvent(event)
        }
    }

    suspend fun sendScreenView(applianceId: String, onboardingStep: OnboardingStep) {
        val result = remoteService.getAppliance(applianceId).filterIsInstance<Success<*>>().firstOrNull()
        if (result != null) {
            // Unlike sendCookingEvent, this path requires the success payload to be an OvenStatus
            // or the cast throws.
            val oven = result.data as OvenStatus
            AnalyticsEvent("screen_view").putScreenNames("RemoteView.")
            // With a model code of "X1", the intro screen is named
            // "RemoteView.WelveVia.Intro.X1".
            val appName = ".${oven.calneTec?.modelCode}"
            val event = AnalyticsEvent("screen_view").apply {
                // Attaches the oven to the event through the appliance extension from the tracking
                // package.
                appliance = oven
            }
            when (onboardingStep) {
                OnboardingStep.INTRO ->
                    event.putScreenNames("RemoteView.WelveVia.Intro$appName")

                OnboardingStep.CATEGORIES ->
                    event.putScreenNames("RemoteView.WelveVia.Category$appName")

                OnboardingStep.PROGRAMS_LIST
                -> event.putScreenNames("RemoteView.WelveVia.SubCategory$appName")

                OnboardingStep.SUGGESTED_SETTINGS
                -> event.putScreenNames("RemoteView.WelveVia.SuggestedSettings$appName")
                // The options screen is named as a child of the suggested-settings screen.
                OnboardingStep.OPTIONS
                -> event.putScreenNames(
                    "RemoteView.WelveVia.SuggestedSettings.Options$appName"
                )
            }
            // Sent only after exactly one screen name has been put for the given step.
            eventDispatcher.sendEvent(event)

        }
    }

}
