package app.ui.list

import app.listitem.SwitchControl

/**
 * A switch at the end of a list row, on when [checked]; a tap hands the new value to [onChange].
 * [kind] is the compiled call's defaults mask: its 2 bit set means [enabled] was left at its default
 * (true), as both ScreenContent callers leave it; a switch passed enabled = false without that bit set
 * ignores taps.
 */
@Suppress("UNCHECKED_CAST")
fun ListSwitch(checked: Boolean, enabled: Boolean, label: String?, onChange: Function1<*, *>, kind: Int): SwitchControl =
    SwitchControl(checked) { if (enabled || kind and 2 != 0) (onChange as (Boolean) -> Any?).invoke(!checked) else Unit }
