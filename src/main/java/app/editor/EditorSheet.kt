package app.editor

/**
 * An item of the shortcut editor's sheet as its semantics read it: the [title] it is announced by.
 */
class EditorSheet(val title: String)
