/*
 * Applies one of several fixed constraint sets to a ConstraintLayout child, chosen by
 * constraintType and placed relative to ref or the parent.
 */
package app.dispatch4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(val ref: ConstrainedLayoutReference, val constraintType: Int): (ConstrainScope)->Unit {
    override fun invoke(scope: ConstrainScope) {
        when (constraintType) {
            // Type 0 fills the parent's height and spans from the parent's start to ref's start.
            0 ->  scope.run {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(ref.start)
            }
            // Type 1 sits right after ref, pinned to the parent's top.
            1 -> scope.run {
                start.linkTo(ref.end)
                top.linkTo(parent.top)
            }
            // Types 2 and 3 both sit below ref at the parent's start; only type 2 forces a
            // wrap-content width.
            2 -> scope.run {
                start.linkTo(parent.start)
                top.linkTo(ref.bottom)
                width = Dimension.wrapContent
            }
            3 ->  scope.run {
                start.linkTo(parent.start)
                top.linkTo(ref.bottom)
            }
            // Types 4 and 5 apply the same links: centred horizontally, between ref's bottom and
            // the parent's bottom.
            4 -> scope.run {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(ref.bottom)
                bottom.linkTo(parent.bottom)
            }
            5 -> scope.run {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(ref.bottom)
                bottom.linkTo(parent.bottom)
            }
            else -> scope.run {
                // Any other value links only the start, leaving the vertical position
                // unconstrained.
                start.linkTo(ref.end)
            }
        }
    }
}
