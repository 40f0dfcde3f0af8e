package clicks

import click.ClickDebouncer

/**
 * The click actions merged by the original build; [kind] selects the action, [target] and
 * [onClick] are what it captured.
 */
class StateClickAction(val target: Any?, val onClick: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A click let through the debouncer [target] runs [onClick].
            4 -> (target as ClickDebouncer).processClick(onClick)
            else -> onClick()
        }
    }
}
