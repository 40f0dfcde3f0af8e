package app.generic

/**
 * An appliance whose card is made from its raw reported properties: [property] gives the value
 * at a path ("airConditioner/applianceState"), null when it was not reported.
 */
interface PropertyAppliance {
    /** The reported properties by path. */
    val properties: Map<String, String?>

    fun property(path: String): String? = properties[path]
}
