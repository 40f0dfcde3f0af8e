package navicons

/** The meatball menu of a top bar: shown while [visible]; a tap runs [onClick]; [contentDescription] for accessibility. */
class MenuAction(
    val visible: Boolean,
    val onClick: () -> Unit,
    val contentDescription: String? = null,
    val flags: Int = 0,
)
