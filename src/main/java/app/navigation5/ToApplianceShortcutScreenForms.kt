package app.navigation5

import app.editor.EditorMode

/**
 * [ToApplianceShortcutScreen] under the name the shortcut favorite screen gives its mode
 * ([editorMode]); nullable so that a call by position keeps reaching the constructor.
 */
fun ToApplianceShortcutScreen(editorMode: EditorMode?): ToApplianceShortcutScreen =
    ToApplianceShortcutScreen(viewMode = editorMode ?: EditorMode.MeatBall)
