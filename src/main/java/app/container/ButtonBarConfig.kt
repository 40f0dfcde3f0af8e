package app.container

/** How a button bar lays out its content: the padding inside it. */
data class ButtonBarConfig(val innerPadding: InnerPadding = InnerPadding.Default)
