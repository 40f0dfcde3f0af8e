/*
 * Renders a card that lists the station's self-clean actions, one row each, with the action name
 * and the controller's label for its mode. The composable body reads selectedMode every time it
 * composes, and rows take taps only while that value is 1. A tap resolves the controller's subject
 * to an ApplianceWrapper, dispatches a SetSelfCleanAction, passes the action to onEvent and then
 * dismisses the screen, in that order.
 */
package app.cleaning.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.appliance32.SetSelfCleanAction
import app.connectivity2.LabelResolver
import app.result.RvcApplianceController
import app.rvc.SelfCleanSupport
import cleaning.ApplianceWrapper
import cleaning.CleaningSettings
import cleaning.DesiredSelfClean
import core.ScreenController

/**
 * The card of the robot station's self-clean actions ([modes]), under [title]: each action with
 * its current mode (auto or off). In manual mode (option 1 of [selectedMode]) a tap asks the
 * station for that action, hands it to [onEvent] and closes the screen.
 */
@Suppress("UNUSED_PARAMETER")
class ModeCardContent(
    private val modes: List<DesiredSelfClean>,
    private val controller: RvcApplianceController,
    private val labels: LabelResolver,
    private val actions: ActionViewModel,
    private val onEvent: Function1<*, *>,
    private val screen: ScreenController,
    private val title: String,
    private val support: SelfCleanSupport,
    private val settings: CleaningSettings,
    private val selectedMode: MutableIntState,
) : (Composer, Int) -> Unit {

    /**
     * Because manual is read inside the body, a change to selectedMode recomposes the card and
     * turns taps on or off for every row at once.
     */
    private val body: @Composable () -> Unit = {
        val manual = selectedMode.intValue == 1
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // With an empty title the card has no header, and the rows still render.
            if (title.isNotEmpty()) Text(title)
            modes.forEach { mode ->
                Row(
                    Modifier.fillMaxWidth().clickable(enabled = manual) { start(mode) }.padding(vertical = 12.dp),
                ) {
                    Text(mode.name, Modifier.weight(1f))
                    Text(controller.getSelfCleanModeLabel(mode))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(mode: DesiredSelfClean) {
        // If the subject is not an ApplianceWrapper, nothing is dispatched, onEvent is not called
        // and the screen stays open.
        val robot = controller.subject as? ApplianceWrapper ?: return
        actions.dispatch(SetSelfCleanAction(robot.applianceId, mode))
        (onEvent as (Any?) -> Any?).invoke(mode)
        screen.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
