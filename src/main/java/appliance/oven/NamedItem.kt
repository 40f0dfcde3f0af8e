package appliance.oven

/**
 * Contract for items with a human-readable label. (A Kotlin interface, replacing the Java one:
 * its Kotlin implementers override the label as a property.)
 */
interface NamedItem {
    /** Text label. */
    val name: String
}

/** An oven program known by its name alone, under the name the assisted, cleaning and combi programs give it. */
typealias VolumeUnit = NamedItem
