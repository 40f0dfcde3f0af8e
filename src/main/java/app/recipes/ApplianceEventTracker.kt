/*
 * Turns recipe and pizza interactions on an oven, and recipe screen changes, into analytics events
 * and hands them to the injected TrackingDispatcher. trackEvent builds an ApplianceRemoteTracker
 * for the given appliance and picks one event per CookingEntryEvent value; branches that build
 * their own event also pass it to the helper's storeEvent before sending. trackScreenView builds a
 * screen_view event whose screen name is assembled from the appliance model. Both methods send
 * nothing when an input that the chosen case needs is null, so callers may pass null for
 * parameters that case does not read.
 */
package app.recipes

import appliance.cooking.ui.CookingEntryEvent
import appliance.cooking.ui.LibraryViewMode
import appliance.oven.OvenStatus
import app.connectivity2.TrackingDispatcher
import app.analytics4.ApplianceRemoteTracker
import app.analytics.AnalyticsEvent
import app.ui11.applyApplianceCode
import app.ui11.putScreenNames
import app.recipes.storeEvent

/**
 * Holds only the dispatcher and keeps no state between calls, so each call is independent.
 */
class ApplianceEventTracker(
    private val eventSink: TrackingDispatcher,
) {

    /**
     * Each case reads only some of the nullable parameters. RECIPE_CLICKED needs productImageUrl,
     * and START_PROGRAM also needs keywords. STEP_CHECKBOX also needs durationMinutes,
     * TIME_SPENT_MINUTES customerQty, and NAPIZZA_RECIPE_UP_NEXT_CLICKED ingredients. A missing
     * required value yields no event.
     */
    fun trackEvent(
        appliance: OvenStatus,
        eventIdType: CookingEntryEvent,
        productImageUrl: String?,
        durationMinutes: Int?,
        keywords: Boolean?,
        customerQty: Long?,
        ingredients: String?,
    ) {
        // A fresh helper per call supplies the appliance-specific prefixes, ids and screen-name
        // pieces used by every branch.
        val helper = ApplianceRemoteTracker(appliance)
        val event = when (eventIdType) {
            // Uses the helper's prebuilt event as is, without the storeEvent step that the built
            // branches perform.
            CookingEntryEvent.ENTRY_POINT_CLICKED -> helper.entryEvent
            CookingEntryEvent.RECIPE_CLICKED -> {
                if (productImageUrl != null) {
                    // The event name is the prefix, an action word, then the underscore-form
                    // appliance id. The screen parameter joins the expanded view screen, the
                    // dot-form appliance id and a section suffix.
                    val uiEventName = helper.recipeEventPrefix + "Library" + helper.underscoreApplianceId
                    val screenName = helper.expandedViewScreen
                    AnalyticsEvent(
                        4,
                        uiEventName,
                        ApplianceRemoteTracker.screenParams(screenName + helper.dotApplianceId + helper.recipeLibrarySuffix) +
                            ("RECIPE_NAME" to productImageUrl),
                    ).also { helper.storeEvent(it) }
                } else null
            }

            CookingEntryEvent.START_PROGRAM -> {
                // keywords is sent as the string "true" or "false" under IS_SUCCESSFUL.
                if (productImageUrl != null && keywords != null) {
                    val uiEventName = helper.recipeEventPrefix + "Start" + helper.underscoreApplianceId
                    val screenName = helper.expandedViewScreen
                    AnalyticsEvent(
                        4,
                        uiEventName,
                        ApplianceRemoteTracker.screenParams(
                            screenName + helper.dotApplianceId + helper.recipeDetailsSuffix + productImageUrl,
                        ) + mapOf("RECIPE_NAME" to productImageUrl, "IS_SUCCESSFUL" to keywords.toString()),
                    ).also { helper.storeEvent(it) }
                } else null
            }

            CookingEntryEvent.STEP_CHECKBOX -> {
                // The detail screen name ends with productImageUrl, which is also sent as
                // RECIPE_NAME, while durationMinutes goes out as STEP_ID.
                if (productImageUrl != null && durationMinutes != null) {
                    val uiEventName = helper.recipeEventPrefix + "CheckBox" + helper.underscoreApplianceId
                    val screenName = helper.expandedViewScreen
                    AnalyticsEvent(
                        4,
                        uiEventName,
                        ApplianceRemoteTracker.screenParams(
                            screenName + helper.dotApplianceId + helper.recipeDetailsSuffix + productImageUrl,
                        ) + mapOf(
                            "RECIPE_NAME" to productImageUrl,
                            "STEP_ID" to durationMinutes.toString(),
                        ),
                    ).also { helper.storeEvent(it) }
                } else null
            }

            CookingEntryEvent.TIME_SPENT_MINUTES -> {
                // customerQty, a Long, is turned into a string for RECIPE_TIMESPENT_MINUTES.
                if (productImageUrl != null && customerQty != null) {
                    val uiEventName = helper.recipeEventPrefix + "Time" + helper.underscoreApplianceId
                    val screenName = helper.expandedViewScreen
                    AnalyticsEvent(
                        4,
                        uiEventName,
                        ApplianceRemoteTracker.screenParams(
                            screenName + helper.dotApplianceId + helper.recipeDetailsSuffix + productImageUrl,
                        ) + mapOf(
                            "RECIPE_NAME" to productImageUrl,
                            "RECIPE_TIMESPENT_MINUTES" to customerQty.toString(), // timeSpentMins
                        ),
                    ).also { helper.storeEvent(it) }
                } else null
            }

            // Steam events are built entirely by the helper, which also receives productImageUrl
            // as it is, including null.
            CookingEntryEvent.REMOTE_START_STEAM -> helper.createSteamEvent(productImageUrl) // feedbackValue

            CookingEntryEvent.NAPIZZA_ENTRY_POINT_CLICKED -> {
                if (productImageUrl != null) {
                    // Pizza entry uses the pizza prefix and a screen name that stops at the
                    // appliance id, with no details suffix.
                    val uiEventName = helper.napizzaRecipePrefix + "Entry" + helper.underscoreApplianceId
                    val screenName = helper.expandedViewScreen
                    AnalyticsEvent(
                        4,
                        uiEventName,
                        ApplianceRemoteTracker.screenParams(
                            screenName + helper.dotApplianceId,
                        ) + ("RECIPE_NAME" to productImageUrl),
                    ).also { helper.storeEvent(it) }
                } else null
            }

            CookingEntryEvent.NAPIZZA_RECIPE_UP_NEXT_CLICKED -> {
                // Here RECIPE_NAME comes from ingredients, while productImageUrl only completes
                // the detail screen name.
                if (productImageUrl != null && ingredients != null) {
                    val uiEventName = helper.napizzaRecipePrefix + "UpNext" + helper.underscoreApplianceId
                    val screenName = helper.expandedViewScreen
                    AnalyticsEvent(
                        4,
                        uiEventName,
                        ApplianceRemoteTracker.screenParams(
                            screenName + helper.dotApplianceId + helper.recipeDetailsSuffix + productImageUrl,
                        ) + ("RECIPE_NAME" to ingredients),
                    ).also { helper.storeEvent(it) }
                } else null
            }
        }

        // Sends only when a branch produced an event. Null results from missing inputs are dropped
        // without notice.
        event?.let(eventSink::sendEvent)
    }

    fun trackScreenView(
        appliance: OvenStatus,
        screenType: LibraryViewMode,
        selectedId: String?,
    ) {
        val airSystemSuffix = "."
        val basicEvent = AnalyticsEvent(6, "screen_view", null).putScreenNames("Home.ExpandedView" + airSystemSuffix)
        // With model "M", a library view becomes "Home.ExpandedView.M.RecipeLibrary". A null info
        // or model leaves an empty segment, giving "Home.ExpandedView..RecipeLibrary".
        val appliancePrefix = appliance.info()?.model.orEmpty() + airSystemSuffix
        val event = AnalyticsEvent(6, "screen_view", null).apply { applyApplianceCode(appliance) }
        val finalEvent = when (screenType) {
            LibraryViewMode.LIBRARY_VIEW -> {
                event.apply { putScreenNames("Home.ExpandedView$airSystemSuffix" + appliancePrefix + "RecipeLibrary") }
            }

            LibraryViewMode.DETAILS_VIEW -> {
                // The details view needs selectedId, which is appended after another dot; without
                // it nothing is sent.
                if (selectedId != null) {
                    event.apply { putScreenNames("Home.ExpandedView$airSystemSuffix" + appliancePrefix + "RecipeDetails" + airSystemSuffix + selectedId) }
                } else null
            }
        }
        if(finalEvent != null)
            eventSink.sendEvent(finalEvent)
    }
}
