/*
 * Builds the remote steam start and recipe entry events for an oven. Identifiers come from the
 * oven's model code, prefixed with an underscore for event names and a dot for screen names. Every
 * event passes through applyCommonParams, which adds the appliance code, attributes and
 * identifiers.
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.ui10.ByteChannelUtils
import app.ui10.addApplianceIdentifiers
import appliance.oven.OvenStatus
import app.ui11.ApplianceNavigation

/**
 * Builds remote recipe and start events for an oven's expanded view.
 */
class ApplianceRemoteTracker(@JvmField val appliance: OvenStatus) : ByteChannelUtils() {

    /**
     * For a model code of X1 this is "_X1", and dotApplianceId below is ".X1".
     */
    @JvmField
    val underscoreApplianceId = "_" + appliance.modelInfo.model.code

    @JvmField
    val dotApplianceId = "." + appliance.modelInfo.model.code

    @JvmField
    val recipePrefix = "Remote_Recipe_"
    @JvmField
    val startPrefix = "Remote_Start_"
    @JvmField
    val expandedViewScreen = "Home.ExpandedView"
    @JvmField
    val recipeLibrarySuffix = ".RecipeLibrary"
    @JvmField
    val recipeDetailsSuffix = ".RecipeDetails."
    @JvmField
    val napizzaRecipePrefix = "Remote_NAPizza_Recipe_"

    /**
     * Built during construction from the fields above, which have to be declared first because
     * properties initialise in order. For X1 the name is Remote_Recipe_Entry_X1 and the screen is
     * Home.ExpandedView.X1.
     */
    @JvmField
    val entryEvent = AnalyticsEvent(
        eventType = 4,
        eventName = "${recipePrefix}Entry" + underscoreApplianceId,
        params = screenParams("$expandedViewScreen$dotApplianceId")
    ).also { applyCommonParams(it) }

    fun applyCommonParams(event: AnalyticsEvent) {
        val candidates = appliance
        ApplianceNavigation.applyApplianceCode(event, candidates)
        ApplianceNavigation.putApplianceAttributes(event, candidates)
        event.addApplianceIdentifiers(candidates)
    }

    /**
     * Creates the remote steam start event, pointing at the recipe details screen when a recipe is given.
     */
    final override fun createScreenView(recipeName: String?): AnalyticsEvent {
        val eventName = startPrefix + "Steam" + underscoreApplianceId
        var screen = expandedViewScreen + dotApplianceId
        // Given a recipe named Bread, the screen becomes Home.ExpandedView.X1.RecipeDetails.Bread;
        // with no recipe it stays at the expanded view.
        if (recipeName != null) {
            screen = screen + recipeDetailsSuffix + recipeName
        }
        val event = AnalyticsEvent(
            eventType = 4,
            eventName = eventName,
            params = screenParams(screen)
        )
        applyCommonParams(event)
        return event
    }

    companion object {
        /**
         * Screen name and screen class always get the same value.
         */
        @JvmStatic
        fun screenParams(screen: String?): Map<String, String?> =
            mapOf("screen_name" to screen, "screen_class" to screen)
    }
}
