package app.editor

/**
 * The shortcut list model in the shape the shortcut edit view model (shortcut2.ShortcutEditViewModel)
 * gives it: the screen's [title], the line under it ([subtitle]), the note below the list
 * ([description]), whether the list is loaded ([isReady]), the help card ([info]), the button text
 * ([buttonText]) and the shortcut rows ([items]). The editor state keeps it as a [ShortcutUiModel].
 */
data class ShortcutUiModel2(
    val title: String,
    val subtitle: String,
    val description: String,
    val isReady: Boolean,
    val info: ShortcutInfo,
    val buttonText: String,
    val items: List<ShortcutItem> = emptyList(),
)
