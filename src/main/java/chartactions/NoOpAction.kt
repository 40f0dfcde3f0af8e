// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package chartactions

/** A chart tap that does nothing ([kind]: the chart). */
class NoOpAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
