// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package sheetactions

/** A sheet's dismiss ([kind] 28): marks [controller]'s sheet as dismissed. */
class SheetAction(val kind: Int, private val controller: Any?) : () -> Any? {
    var dismissed: Boolean = false
        private set

    override fun invoke(): Any? {
        dismissed = true
        return Unit
    }
}
