// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package semanticshelpers

import androidx.compose.ui.semantics.role

/** The semantics of a button read with [resolver] ([kind] 7): it is a button. */
class ResolverSemantics(private val resolver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as? androidx.compose.ui.semantics.SemanticsPropertyReceiver)?.role = androidx.compose.ui.semantics.Role.Button
        return Unit
    }
}
