package Fb

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * An inline ConstraintLayout's helpers changed (kind 7, app.sync4.DialogLambda kind 3): it asks for
 * a new measure ([remeasureRequested] flips) and marks [constraintSet] dirty.
 */
internal class ConstraintHelpersChanged(
    private val remeasureRequested: MutableState<Any?>,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        remeasureRequested.value = remeasureRequested.value != true
        constraintSet.knownDirty = true
    }
}
