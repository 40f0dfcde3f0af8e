package navbar

/** The back action of a top bar: [onBack], read as [contentDescription]. */
class TopBarState(val onBack: () -> Boolean, val contentDescription: String? = null)
