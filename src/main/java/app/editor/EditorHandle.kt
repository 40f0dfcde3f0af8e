package app.editor

/** A handle on a text editor, as an editor row takes it (CYCLE.md ruling 5: seen only as a parameter). */
interface EditorHandle
