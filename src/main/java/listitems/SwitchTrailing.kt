package listitems

import app.listitem.SwitchTrailing

/** A switch at the end of a row; while [loading] it takes no taps. */
fun switchTrailing(loading: Boolean, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit): SwitchTrailing =
    SwitchTrailing(checked = checked, enabled = enabled && !loading, onCheckedChange = onCheckedChange)
