package editoractions

import editorui.EditorController

/** The tap of editor entry [position]: hands the position to [controller]. Kind 0 is the one callers build. */
class ApplianceStep(
    private val controller: EditorController,
    private val position: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        controller.onEntryClick(position)
    }
}
