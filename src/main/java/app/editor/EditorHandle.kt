package app.editor

/** A handle on a text editor, as an editor row takes it (seen only as a parameter). */
interface EditorHandle
