package editors

import editing.EditorActions

/** A click of a schedule editor's bar, by the [kind] its callers give: 6 closes the editor. */
class EditorAction(private val actions: EditorActions, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> actions.dismiss()
        }
    }
}
