package app.components

/** An appliance described by its components ([description]). */
interface ComponentAppliance {
    fun description(): ApplianceComponents
}

/** The components an appliance's description declares, by key. */
class ApplianceComponents(val components: Map<String, Any?>)
