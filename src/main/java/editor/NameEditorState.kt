package editor

/** The name editor's state: the user whose name is edited. */
data class NameEditorState(val user: NamedUser?)

/** A user with a name. */
data class NamedUser(val name: String?)
