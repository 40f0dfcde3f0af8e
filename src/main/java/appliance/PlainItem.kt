package appliance

/**
 * An on/off component of an appliance (e.g. a tank's reserve): its [value], null when the
 * appliance does not report it, and whether the user may change it now ([isEnabled]).
 */
interface PlainItem {
    val value: Boolean?

    fun isEnabled(): Boolean
}
