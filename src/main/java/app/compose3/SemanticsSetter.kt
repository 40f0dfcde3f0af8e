package app.compose3

import app.di.lambdas.ButtonState
import q1.l_2
import q1.v_2

class SemanticsSetter(@JvmField val source: ButtonState, @JvmField val kind: Int) : (l_2) -> Unit {
    override fun invoke(semantics: l_2) {
        when (kind) {
            // Both branches apply the same tag, so kind changes nothing here; a null testTag
            // leaves the semantics untouched.
            0 -> source.testTag?.let { v_2.i(semantics, it) }
            else -> source.testTag?.let { v_2.i(semantics, it) }
        }
    }
}
