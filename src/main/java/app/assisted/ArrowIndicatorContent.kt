/*
 * Builds the content of a ConstraintLayout as a composable lambda that draws two zone overlay
 * images, back-right and front-right. Each call either skips, or resets the layout scope, creates
 * two references, constrains each with a remembered ConstraintAnchors block and draws a
 * TokenImage. The image name comes from overlayResolver, and a float from alphaMapper applied to
 * the zone's active flag is passed with the modifier to toggleExpanded. Both constraintSet
 * branches pin the same two corners and differ only in padding and offset. If the scope's helpers
 * change during the pass, onHelpersChanged is scheduled to run after composition.
 */
package app.assisted

import theme.AppTheme
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.mapping2.HobOverlayResolver
import app.hob.ZoneLocation
import i9.HobZoneStatus
import app.ui10.TokenImage
import app.ui11.toggleExpanded

/**
 * Constraint layout content that draws the back-right and front-right zone overlays.
 * [constraintSet] 0 selects the first layout variant, any other value the second one.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class)
class ArrowIndicatorContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val alphaMapper: (Boolean) -> Float,
    val zoneStatus: HobZoneStatus,
    val overlayResolver: HobOverlayResolver,
    val constraintSet: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and the previous images stay in place.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Written on every pass that is not skipped, before the references are rebuilt.
        contentTracker.value = Unit
        // Read before reset so that the check at the end can compare it with the value this pass
        // leaves behind.
        val helpersHashCode = scope.helpersHashCode
        // Clears what the previous pass registered, so createRefs below starts over instead of
        // adding two more references on each recomposition.
        scope.reset()
        when (constraintSet) {
            0 -> {
                // Each branch opens a group with its own key, so switching constraintSet replaces
                // the branch's remembered slots instead of reusing the other branch's. The
                // matching endReplaceGroup closes it at the end of the branch.
                composer.startReplaceGroup(767841990)
                val (backRef, frontRef) = scope.createRefs()
                composer.startReplaceGroup(717509856)
                // On the first pass this finds Composer.Empty and stores the shared ALT_START_TOP
                // instance; later passes get the same object back, so constrainAs sees an
                // unchanged block.
                var backAnchors = composer.rememberedValue()
                if (backAnchors === Composer.Empty) {
                    backAnchors = ConstraintAnchors.ALT_START_TOP
                    composer.updateRememberedValue(backAnchors)
                }
                composer.endReplaceGroup()
                val backModifier = toggleExpanded(
                    with(scope) {
                        // The cast restores the function type that rememberedValue loses by
                        // returning Any?; the unchecked warning is suppressed at class level.
                        Modifier.constrainAs(backRef, backAnchors as (ConstrainScope) -> Unit)
                    }.padding(top = AppTheme.spacing.topInset),
                    alphaMapper(zoneStatus.backZoneActive)
                )
                TokenImage(
                    overlayResolver.overlayNameFor(
                        zoneStatus.bridgeMode,
                        ZoneLocation.BACK_RIGHT
                    ),
                    null,
                    backModifier,
                    null,
                    0L,
                    null,
                    null,
                    composer,
                    48,
                    120
                )
                composer.startReplaceGroup(717528838)
                var frontAnchors = composer.rememberedValue()
                if (frontAnchors === Composer.Empty) {
                    frontAnchors = ConstraintAnchors.ALT_END_TOP
                    composer.updateRememberedValue(frontAnchors)
                }
                composer.endReplaceGroup()
                val frontModifier = toggleExpanded(
                    with(scope) {
                        // The offset moves the placed image 3 dp along x and 3 dp up after the
                        // constraints are solved, without changing the space it is measured with.
                        Modifier.constrainAs(frontRef, frontAnchors as (ConstrainScope) -> Unit)
                    }.offset(3.dp, (-3).dp),
                    alphaMapper(zoneStatus.frontZoneActive)
                )
                TokenImage(
                    overlayResolver.overlayNameFor(
                        zoneStatus.bridgeMode,
                        ZoneLocation.FRONT_RIGHT
                    ),
                    null,
                    frontModifier,
                    null,
                    0L,
                    null,
                    null,
                    composer,
                    48,
                    120
                )
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(766458398)
                val (backRef, frontRef) = scope.createRefs()
                composer.startReplaceGroup(717465184)
                var backAnchors = composer.rememberedValue()
                if (backAnchors === Composer.Empty) {
                    // START_TOP pins the same top-start corner as ALT_START_TOP, so this variant
                    // differs only in using 3 dp vertical padding instead of the top inset.
                    backAnchors = ConstraintAnchors.START_TOP
                    composer.updateRememberedValue(backAnchors)
                }
                composer.endReplaceGroup()
                val backModifier = toggleExpanded(
                    with(scope) {
                        Modifier.constrainAs(backRef, backAnchors as (ConstrainScope) -> Unit)
                    }.padding(vertical = 3.dp),
                    alphaMapper(zoneStatus.backZoneActive)
                )
                TokenImage(
                    overlayResolver.overlayNameFor(
                        zoneStatus.bridgeMode,
                        ZoneLocation.BACK_RIGHT
                    ),
                    null,
                    backModifier,
                    null,
                    0L,
                    null,
                    null,
                    composer,
                    48,
                    120
                )
                composer.startReplaceGroup(717483558)
                var frontAnchors = composer.rememberedValue()
                if (frontAnchors === Composer.Empty) {
                    frontAnchors = ConstraintAnchors.END_TOP
                    composer.updateRememberedValue(frontAnchors)
                }
                composer.endReplaceGroup()
                val frontModifier = toggleExpanded(
                    with(scope) {
                        // Padding comes before the offset, so the bottom inset takes up space
                        // while the 2 dp by -2 dp offset only shifts where the image is drawn.
                        Modifier.constrainAs(frontRef, frontAnchors as (ConstrainScope) -> Unit)
                    }.padding(bottom = AppTheme.spacing.bottomInset)
                        .offset(2.dp, (-2).dp),
                    alphaMapper(zoneStatus.frontZoneActive)
                )
                TokenImage(
                    overlayResolver.overlayNameFor(
                        zoneStatus.bridgeMode,
                        ZoneLocation.FRONT_RIGHT
                    ),
                    null,
                    frontModifier,
                    null,
                    0L,
                    null,
                    null,
                    composer,
                    48,
                    120
                )
                composer.endReplaceGroup()
            }
        }
        // Constraint helpers changed while composing: let the layout re-measure them.
        if (scope.helpersHashCode != helpersHashCode) {
            // recordSideEffect holds onHelpersChanged until the composition has been applied
            // instead of calling it mid-composition.
            composer.recordSideEffect(onHelpersChanged)
        }
    }
}
