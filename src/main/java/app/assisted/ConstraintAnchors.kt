/*
 * Supplies constraint blocks that link a reference's start or end, and its top, to the parent
 * according to constraintSet. The four shared instances cover each of the two corners twice.
 */
package app.assisted

import androidx.constraintlayout.compose.ConstrainScope

/** Pins a reference to the parent's top-start (0, 2) or top-end (1, 3) corner. */
class ConstraintAnchors(val constraintSet: Int) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Any value other than 0 or 2, negatives included, takes the end-top branch.
        when (constraintSet) {
            0, 2 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
            }

            else -> {
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
            }
        }
    }

    companion object {
        @JvmField
        val START_TOP = ConstraintAnchors(0)

        @JvmField
        val END_TOP = ConstraintAnchors(1)

        @JvmField
        val ALT_START_TOP = ConstraintAnchors(2)

        @JvmField
        val ALT_END_TOP = ConstraintAnchors(3)
    }
}
