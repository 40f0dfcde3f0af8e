package editor

/** An entry of the editor list: its [title], the name of its icon, whether it is shown and whether it can be picked. */
data class EditorItem(
    val title: String,
    val iconType: String?,
    val showIcon: Boolean = true,
    val isDisabled: Boolean = false,
)
