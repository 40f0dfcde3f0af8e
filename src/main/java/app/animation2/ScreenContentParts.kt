@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.animation2

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.setup.ScanScreen
import app.ui11.isLoading
import app.ui11.searchLabel

// The names ScreenContentLambda gives AnimatedContent's item parts (Compose animation 1.7) and the
// provisioning scan screen's state (app.setup.ScanScreen, as app/ui11/BarcodeScreenKt.kt shows it).

/** The enter and exit of one AnimatedContent item. */
internal typealias ContentTransition = ContentTransform

/** How the item's content enters. */
internal val ContentTransform.enter: EnterTransition
    get() = targetContentEnter

/** How the item's content leaves. */
internal val ContentTransform.exit: ExitTransition
    get() = initialContentExit

/** An item's exit. */
internal typealias ExitSpec = ExitTransition

/** No exit: the item shown at the start leaves at once. */
internal val ExitTransition.Companion.NONE: ExitTransition
    get() = ExitTransition.None

/** The parent data that tells AnimatedContent's layout whether an item shows the target state. */
internal typealias TargetStateModifier = AnimatedContentTransitionScopeImpl.ChildData

/**
 * The measure block of an AnimatedContent item (kind 0): the item at its own size, placed at the
 * origin at the z-index [transform] gives the entering content.
 */
internal class MeasureLambda(private val kind: Int, private val transform: ContentTransform) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0, transform.targetContentZIndex)
        }
    }
}

/** The scan screen's subtitle: its description. */
internal val ScanScreen.subtitle
    get() = description

/** The label of the button that leaves the scanner for the manual entry (none when the step has none). */
internal val ScanScreen.manualEntryLabel
    get() = searchLabel

/** Whether the step is busy: it carries no loading state of its own (app.ui11 isLoading). */
internal val ScanScreen.isBusy: Boolean
    get() = isLoading

/** The header's own content under its texts: the scan step gives none. */
internal fun ScanScreen.headerContent(): Any? = null
