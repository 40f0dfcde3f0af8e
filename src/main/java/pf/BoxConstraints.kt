package pf

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks of an inline ConstraintLayout (app.sync4.DialogLambda kinds 3 and 4), by kind:
 * [d] (kind 0) pins the top box to the parent's top, start and end; [g] (kind 1) centres the box's
 * content in its parent.
 */
class BoxConstraints(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
            else -> scope.centerTo(scope.parent)
        }
    }

    companion object {
        @JvmField val d = BoxConstraints(0)
        @JvmField val g = BoxConstraints(1)
    }
}
