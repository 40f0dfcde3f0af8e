package app.ui10

import app.api.Keys
import app.editor.EditorMode
import core.TextResolver

/** The header texts of the shortcut editor for one [EditorMode]: its title and the description below it. */
class EditorModeContent(val title: String, val description: String)

/**
 * The mode's header texts. No file gives their label keys, so each key is the
 * mode's name as spelled, with `_Title` or `_Description`.
 */
val EditorMode.content: EditorModeContent
    get() = EditorModeContent(
        title = TextResolver.resolve(Keys.keyOf("${name}_Title")),
        description = TextResolver.resolve(Keys.keyOf("${name}_Description"))
    )
