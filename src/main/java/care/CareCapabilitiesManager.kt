package care

/** Capabilities of a care appliance that offers load guides: [buildLoadGuides] gives them in order. */
interface CareCapabilitiesManager {
    fun buildLoadGuides(): List<Any>
}
