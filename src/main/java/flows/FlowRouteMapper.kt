package flows

import appliance.cooking.ui.FlowType

/**
 * The assisted-cooking flow a screen was opened from, by the name of its opener (the names the
 * cooking flows pass on; the same pairing the flow collectors make: recently used, search, and the
 * program list, options and expanded view as the common flow); null for a name that names none.
 */
object FlowRouteMapper {
    fun fromRoute(route: String?): FlowType? = when (route) {
        "RECENTLY_USED" -> FlowType.RECENTLY_USED_FLOW
        "SEARCH_VIEW" -> FlowType.SEARCH_FLOW
        "OPTIONS", "EXPANDED_VIEW", "PROGRAMS_LIST" -> FlowType.COMMON_FLOW
        else -> null
    }
}
