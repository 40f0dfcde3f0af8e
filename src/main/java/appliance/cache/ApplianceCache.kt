package appliance.cache

/** The appliance models the app keeps, by key. */
class ApplianceCache {
    val models: MutableMap<Any?, Any?> = java.util.Collections.synchronizedMap(HashMap())
}
