package listeners

/**
 * Converts one component the app receives into the form it keeps.
 */
interface ComponentListener {
    fun convert(value: Any): Any
}
