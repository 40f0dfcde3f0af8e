package app.cleaning.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance32.SetCarpetAvoidCommand
import app.appliance32.SetDirtRecognition
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.listitem.ItemTitle
import app.listitem.RadioControl
import app.listitem.SupportingText
import app.ui.cleaning.NavigationState
import app.ui10.renderTile
import cleaning.ApplianceWrapper

/**
 * The two choices of a robot cleaner setting in its card, as radio tiles: for the carpet mode
 * ([NavigationState.ComponentType.CARPET]) vacuum carpets or avoid them, for dirt detection
 * vacuum dirty spots once or twice. [expanded] is whether the setting is on (carpets avoided,
 * spots vacuumed twice): it picks the chosen tile, and only the chosen tile shows its description.
 * A tap on a tile sends that choice for [onNavigate].
 */
@Composable
fun CarpetSettingsContent(
    navigator: LabelResolver,
    expanded: Boolean,
    actions: ActionViewModel,
    onNavigate: ApplianceWrapper,
    type: NavigationState.ComponentType,
) {
    val carpet = type == NavigationState.ComponentType.CARPET
    val offKey = if (carpet) "VacuumCarpets" else "Dirt_VacOnce"
    val onKey = if (carpet) "AvoidCarpets" else "Dirt_VacTwice"
    val offTitle = if (carpet) "${offKey}_Header" else offKey
    val onTitle = if (carpet) "${onKey}_Header" else onKey
    val choose = remember(actions, onNavigate, carpet) {
        { on: Boolean ->
            val command: Any = if (carpet) {
                SetCarpetAvoidCommand(onNavigate.applianceId, on)
            } else {
                SetDirtRecognition(onNavigate.applianceId, on)
            }
            actions.dispatch(command)
        }
    }
    val chooseOff = remember(choose) { { choose(false) } }
    val chooseOn = remember(choose) { { choose(true) } }
    renderTile(
        title = ItemTitle(ResourceStrings.getString2(Keys.keyOf(offTitle))),
        supportingContent = if (!expanded) SupportingText(ResourceStrings.getString2(Keys.keyOf("${offKey}_Desc"))) else null,
        trailingControl = RadioControl(!expanded, chooseOff),
        showDivider = true,
        onClick = chooseOff,
    )
    renderTile(
        title = ItemTitle(ResourceStrings.getString2(Keys.keyOf(onTitle))),
        supportingContent = if (expanded) SupportingText(ResourceStrings.getString2(Keys.keyOf("${onKey}_Desc"))) else null,
        trailingControl = RadioControl(expanded, chooseOn),
        showDivider = false,
        onClick = chooseOn,
    )
}
