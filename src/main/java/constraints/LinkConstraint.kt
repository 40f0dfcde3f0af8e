package constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

/**
 * The constraints of a block above [below] (kind 0, app.animation2.ScreenContentLambda's header):
 * from the parent's top down to [below]'s top, across the parent's width.
 */
class LinkConstraint(private val below: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(below.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}

/**
 * The constraints of a block under [above] (app.animation2.ScreenContentLambda's buttons): from
 * [above]'s bottom down to the parent's bottom, as wide as the parent but no wider than the
 * screen ([screenWidthDp]).
 */
class SizedLinkConstraint(private val above: ConstrainedLayoutReference, private val screenWidthDp: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(above.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints.atMost(screenWidthDp.dp)
            height = Dimension.fillToConstraints
        }
    }
}
