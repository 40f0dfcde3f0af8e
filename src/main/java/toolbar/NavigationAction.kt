package toolbar

import topbar.ActionHandler

/**
 * A top bar's action in the compiled form of its builder: [onClick], read out as
 * [contentDescription] (the third slot and the default mask are the builder's own).
 */
@Suppress("UNUSED_PARAMETER")
fun NavigationAction(onClick: () -> Unit, contentDescription: String?, icon: Any?, defaults: Int): ActionHandler =
    ActionHandler(onClick, contentDescription)
