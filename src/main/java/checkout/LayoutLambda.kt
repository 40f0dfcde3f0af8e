/*
 * Keeps ConstraintLayout constraint blocks and semantics blocks as shared values: the constraint
 * blocks pin a composable to parent edges, and the semantics blocks set traversalIndex, where
 * lower values are read earlier by accessibility services.
 */
package checkout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.constraintlayout.compose.ConstrainScope

object LayoutLambda {
    /**
     * Linking both start and end to the parent centres the item horizontally at the top.
     */
    val CONSTRAIN_START_END_TOP: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }

    val CONSTRAIN_END_BOTTOM: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }

    val CONSTRAIN_START_BOTTOM: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
    }

    val TRAVERSAL_INDEX_ONE: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 1f
    }

    val TRAVERSAL_INDEX_FOUR: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 4f
    }

    val TRAVERSAL_INDEX_FIVE: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 5f
    }

    val TRAVERSAL_INDEX_THREE: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 3f
    }
}
