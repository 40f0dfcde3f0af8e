package app.ui11

/**
 * A path (with its query) of the appliance cloud's API, such as an appliance's details or its
 * user manual. A path is a value: equal paths name the same resource, and [toString] gives the
 * text that follows the server's base address.
 */
abstract class Path {
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    abstract override fun toString(): String
}
