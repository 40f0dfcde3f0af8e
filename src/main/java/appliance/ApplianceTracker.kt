package appliance

import query.ApplianceQuery

/** Looks up the appliances it tracks, all of them or those a query selects. */
interface ApplianceTracker {
    fun find(query: ApplianceQuery?): List<Any>

    fun findAll(): List<Any>
}
