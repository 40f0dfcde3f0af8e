package app.toolbar

/** A settings screen's toolbar: its back action [onBack] and, where it shows one, its [title]. */
data class ToolbarConfig(
    val onBack: () -> Unit,
    val title: String? = null,
)
