// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package routineactions

/** A row of a routine list: its title. */
data class RoutineRowData(val title: String)

/** The edit button of a routine event ([kind] 1): edits [event]. */
class EditRoutine(private val onEdit: Any?, private val event: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (onEdit as? (Any?) -> Any?)?.invoke(event)
}
