/*
 * Renders the care advisor controls as one lazy list item, passing both view models, the
 * appliance, the nav controller and the label resolver to AdvisorRenderer.render. The top padding
 * and the visible and locked flags are computed here on each render. A matching change mask with a
 * skipping composer skips the item entirely.
 */
package app.appliance.ui4

import advisor.ui.CareAdvisorViewModel
import advisorui.AdvisorRenderer
import app.connectivity2.LabelResolver
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import appliance.ApplianceItemData
import app.progress2.SolroNixState
import carewash.CareWashViewModel
import kotlin.jvm.functions.Function1
import androidx.navigation.NavController
import theme.AppTheme
import tokens.SpacingTokens

/** List item with the care advisor controls. */
class ControlsItemLambda(
    val noTopPadding: Boolean,
    val careWashViewModel: CareWashViewModel,
    val careAdvisorViewModel: CareAdvisorViewModel,
    val appliance: ApplianceItemData,
    val solroNixState: SolroNixState,
    val onAction: Function1<Any?, Any?>,
    val navController: NavController,
    val labelResolver: LabelResolver,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        o1 as LazyItemScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(
                top = if (noTopPadding) 0.dp else (AppTheme.INSTANCE.spacing as SpacingTokens).sectionSpacing(),
            )
            // visible is read from solroNixState and locked from the appliance at render time, so
            // both reflect their current values on each recomposition.
            val visible = solroNixState.visible
            val appliance = this.appliance
            val locked = appliance.isLocked()
            AdvisorRenderer.render(
                modifier,
                careWashViewModel,
                careAdvisorViewModel,
                appliance,
                visible,
                locked,
                onAction,
                navController,
                labelResolver,
                composer,
                0,
            )
        }
        return Unit
    }
}
