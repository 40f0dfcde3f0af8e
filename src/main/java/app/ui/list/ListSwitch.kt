package app.ui.list

import app.listitem.SwitchControl

/**
 * A switch at the end of a list row, on when [checked]; a tap hands the new value to [onChange].
 * [kind] tells the callers' rows apart and changes nothing here.
 */
@Suppress("UNCHECKED_CAST")
fun ListSwitch(checked: Boolean, enabled: Boolean, label: String?, onChange: Function1<*, *>, kind: Int): SwitchControl =
    SwitchControl(checked) { (onChange as (Boolean) -> Any?).invoke(!checked) }
