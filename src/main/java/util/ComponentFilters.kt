package util

import app.appliance6.ApplianceHub

/** Filters of component lists by an appliance's rules. */
object ComponentFilters {
    /** [list] as the rules of [hub] show it. */
    @JvmStatic
    fun applyRules(hub: ApplianceHub, list: List<*>): List<*> = hub.displayItems(list)
}
