package app.editor

/**
 * The help card of the shortcut editor: its [title], the small icon beside the title
 * ([iconName]), the illustration of the appliance's shortcut buttons ([iconToken], which the
 * appliance's shortcut provider replaces by the one of its model), the illustration's alternative
 * text ([altText]) and the help text ([description]). The mappers pass a last flag, false, that
 * nothing reads yet; [isExpanded] is a guessed name for it.
 */
data class ShortcutInfo(
    val title: String,
    val iconName: String,
    val iconToken: String?,
    val altText: String,
    val description: String,
    val isExpanded: Boolean,
)
