/*
 * Places an element margin dp after ref's end, stretched to the parent's end and vertically
 * centred; for example, 8 becomes 8.dp.
 */
package app.dispatch4

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MarginConstraint(val ref: ConstrainedLayoutReference, val margin: Int): (ConstrainScope)->Unit {
    override fun invoke(scope: ConstrainScope) { scope.run {
        start.linkTo(ref.end, margin = margin.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    } }
}
