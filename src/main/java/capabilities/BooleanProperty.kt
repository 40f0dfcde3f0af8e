package capabilities

/** A capability property that holds a yes/no [value]. */
interface BooleanProperty {
    val value: Boolean
}
