package app.brush

/** The back button of a panel's top bar: [onClick] on a tap; [contentDescription] for accessibility. */
class BackButton(val onClick: () -> Unit, val contentDescription: String? = null)
