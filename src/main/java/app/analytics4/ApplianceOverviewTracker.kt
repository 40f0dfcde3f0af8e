package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.analytics4.ApplianceModelInfo as ApplianceModel
import app.ui10.ByteChannelUtils
import app.ui10.addApplianceModel
import app.ui10.addApplianceStateText
import appliance.oven.OvenStatus
import components.ComponentsProvider
import componentvalue.OptionKey
import app.ui11.ApplianceNavigation
import caldatia.findComponentValueFallback
import app.screens2.screenNameFor

/**
 * Tracks appliance overview screen views and multistep recipe properties.
 */
class ApplianceOverviewTracker : ByteChannelUtils {
    @JvmField
    val appliance: Appliance
    @JvmField
    val introScreen: Any?
    @JvmField
    val overviewScreen: Any?

    /**
     * Prepares the recipe optimiser intro and URL input events for an oven.
     */
    constructor(appliance: OvenStatus) {
        this.appliance = appliance
        // Only this constructor fills these fields with events; the Appliance constructor stores
        // plain strings.
        this.introScreen = this.createGarnoRiaEvent("Intro_OV")
        this.overviewScreen = this.createGarnoRiaEvent("URLinput_OV")
    }

    /**
     * Uses the appliance's screen name, falling back to the saved favourite page.
     */
    constructor(appliance: Appliance) {
        this.appliance = appliance

        val candidate: String? = this.appliance.screenNameFor()

        if (candidate != null) {
            this.introScreen = candidate
        } else {
            // Used when the appliance has no screen name.
            this.introScreen = "fav saved page"
        }

        this.overviewScreen = "Shortcut.Overview"
    }

    /**
     * Creates a `screen_view` event with the appliance model, code and state.
     */
    override fun createScreenView(pageId: String?): AnalyticsEvent {
        val appliance = this.appliance
        // Create params as immutable map
        val params = mapOf(
            "screen_name" to pageId,
            "screen_class" to pageId,
            "APPLIANCE_MODEL" to (appliance.modelInfo ?: ApplianceModel.Unsupported).name,
            "APPLIANCE_CODE" to (appliance.modelInfo ?: ApplianceModel.Unsupported).model.code
        )

        // Create the event first
        val event = AnalyticsEvent(
            eventType = 4,
            eventName = "screen_view",
            params = params
        )
        ApplianceNavigation.applyApplianceCode(event, appliance)

        var stateText = ""
        if (appliance is ComponentsProvider) {
            // Only appliances that provide components can report a state; for the rest, and when
            // no state is found, the state text is empty.
            val state = findComponentValueFallback(OptionKey.ApplianceState, appliance.components) as String?
            if (state != null) {
                stateText = state
            }
        }
        event.addApplianceStateText(stateText)

        return event
    }

    /**
     * Creates an [AnalyticsEvent] for a recipe optimiser screen.
     */
    override fun createGarnoRiaEvent(screenName: String?): AnalyticsEvent {
        val event = AnalyticsEvent(
            6,
            "GarnoRia_$screenName",
            null
        )

        // Casts to OvenStatus, so this works only for oven appliances and throws for others.
        event.addApplianceModel(
            this.appliance as OvenStatus
        )

        return event
    }

    /** The recipe optimiser's intro screen event (the one the oven constructor prepares). */
    val overviewEvent: AnalyticsEvent
        get() = introScreen as? AnalyticsEvent ?: createGarnoRiaEvent("Intro_OV")

    /** The recipe optimiser's URL input screen event. */
    val settingsEvent: AnalyticsEvent
        get() = overviewScreen as? AnalyticsEvent ?: createGarnoRiaEvent("URLinput_OV")

    /** The recipe optimiser event of the screen or action [name]. */
    fun createEvent(name: String): AnalyticsEvent = createGarnoRiaEvent(name)

    companion object {
        /**
         * Adds function name property to the event.
         */
        @JvmStatic
        fun addFunctionName(event: AnalyticsEvent, functionName: String?) {
            val category = Pair("FUNCTION_NAME", functionName)
            // Entries already on the event are kept; if FUNCTION_NAME is present it is
            // overwritten.
            event.params = (event.params ?: emptyMap()) + mapOf(category)
        }

        /**
         * Adds multistep recipe properties to the event; the URL is only added when the recipe has multiple steps.
         */
        @JvmStatic
        fun addMultistepParams(event: AnalyticsEvent, recipeValues: List<*>, url: String?) {
            // One step or an empty list counts as "No".
            val isMultistep = recipeValues.size > 1
            val multistepValue = if (isMultistep) "Yes" else "No"
            val category = Pair("Multistep_Recipe", multistepValue)

            val updatedParams = (event.params ?: emptyMap()) + mapOf(category)
            event.params = updatedParams

            if (isMultistep) {
                val multistepUrlCategory = Pair(
                    "Multistep_RecipeURL",
                    url
                )
                // Built from updatedParams, so the Multistep_Recipe key is kept; the URL can still
                // be null.
                event.params = updatedParams + mapOf(multistepUrlCategory)
            }
        }

        /** The same as [addMultistepParams], under the name the overview effects call it (the recipe's steps as its schedule). */
        @JvmStatic
        fun addSchedule(event: AnalyticsEvent, steps: List<*>, url: String?) = addMultistepParams(event, steps, url)
    }
}
