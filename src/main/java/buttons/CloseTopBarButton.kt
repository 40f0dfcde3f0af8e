package buttons

import topbar.ActionHandler

/**
 * The close button of a screen's top bar: it calls [onClick] and is read out as
 * [contentDescription]. [inverted] names the light-on-dark variant, which the top bar draws alike.
 */
@Suppress("UNUSED_PARAMETER")
fun closeTopBarButton(inverted: Boolean, onClick: () -> Unit, contentDescription: String?): ActionHandler =
    ActionHandler(onClick = onClick, contentDescription = contentDescription)
