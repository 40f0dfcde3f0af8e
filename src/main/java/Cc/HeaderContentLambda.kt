package Cc

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.ui10.showSaveButtons
import buttons.SaveButtonsState
import wellbeing.WellbeingStateBase

/**
 * The bottom bar slot of app/ui10/ScreenComponents.kt's detail screen (kind 26): the Save and Keep
 * Learning buttons ([showSaveButtons]) for [item] of [appliance]. An appliance that is no wellbeing
 * appliance has no such buttons, so the slot stays empty for it.
 */
class HeaderContentLambda(
    private val labels: LabelResolver,
    private val navController: NavController,
    private val actionViewModel: ActionViewModel,
    private val appliance: Any?,
    private val item: SaveButtonsState,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val wellbeing = appliance as? WellbeingStateBase ?: return
        showSaveButtons(labels, navController, actionViewModel, wellbeing, item, composer, 0)
    }
}
