package editing

/** What a schedule editor's bar does: [dismiss] closes the editor. */
interface EditorActions {
    fun dismiss()
}
