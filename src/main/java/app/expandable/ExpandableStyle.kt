package app.expandable

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/** How an expandable section changes size: the animation of its [transition]. */
class ExpandableStyle(val transition: ExpandableTransition)

/** The animation with which an expandable section grows and shrinks. */
open class ExpandableTransition(val spec: FiniteAnimationSpec<IntSize>)

/** The standard growth of an expandable section: a spring. */
object DefaultTransition : ExpandableTransition(spring())
