package app.home.event

import appliance.clean.CareAdvisorUserSelection
import kotlinx.serialization.json.Json
import routing.toRouteArgument

/** Values handed to a screen as one argument of its route. */
object RouteArgs {
    private val json = Json { encodeDefaults = true }

    /**
     * [value] as one route segment: a care advisor selection as its JSON text, anything else as its
     * text, percent-encoded (toRouteArgument); empty for null.
     */
    @JvmStatic
    fun encode(value: Any?): String = when (value) {
        null -> ""
        is CareAdvisorUserSelection -> json.encodeToString(CareAdvisorUserSelection.serializer(), value).toRouteArgument()
        else -> value.toString().toRouteArgument()
    }
}
