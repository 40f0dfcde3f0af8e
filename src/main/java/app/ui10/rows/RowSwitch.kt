package app.ui10.rows

/**
 * The switch at the end of a setting row (app.ui10.SettingRow): on while [checked], taps allowed
 * while [enabled]; a tap hands the new state to [onCheckedChange]. [tag] names the switch for
 * tests where given. In the form hand-compiled screens build it, a set bit of [defaults] (2
 * enabled, 4 tag) keeps that argument's default.
 */
class RowSwitch(
    val checked: Boolean,
    enabled: Boolean,
    val tag: String?,
    val onCheckedChange: Function1<*, *>?,
    defaults: Int,
) {
    val enabled: Boolean = if (defaults and 2 != 0) true else enabled

    /** Hands [checked] to [onCheckedChange]. */
    @Suppress("UNCHECKED_CAST")
    fun toggle(checked: Boolean) {
        (onCheckedChange as ((Any?) -> Any?)?)?.invoke(checked)
    }
}
