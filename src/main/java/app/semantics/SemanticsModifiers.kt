package app.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** Semantics modifiers in the form compiled screens call them. */
object SemanticsModifiers {
    /** [modifier] with the semantics that [properties] sets (handed the property receiver). */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
