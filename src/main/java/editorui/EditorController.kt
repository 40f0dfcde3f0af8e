package editorui

/** What the editor list does when an entry is tapped; the editor screen gives it. */
fun interface EditorController {
    fun onEntryClick(position: Int)
}
