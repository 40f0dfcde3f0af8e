package app.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Semantics added to a modifier, as hand-compiled rows add them. */
object SemanticsModifiers {
    /** [modifier] with the semantics that [block] sets. */
    @Suppress("UNCHECKED_CAST")
    fun withSemantics(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.semantics { (block as (SemanticsPropertyReceiver) -> Unit)(this) }
}
