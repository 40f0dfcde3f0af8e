/*
 * Sets the semantics contentDescription from the ButtonState's testTag when the tag is non-null.
 * Both kind branches do the same thing, so a null tag leaves the semantics untouched.
 */
package app.compose3

import app.di.lambdas.ButtonState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsSetter(@JvmField val source: ButtonState, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> source.testTag?.let { semantics.contentDescription = it }
            else -> source.testTag?.let { semantics.contentDescription = it }
        }
    }
}
