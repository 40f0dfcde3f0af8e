package app.coroutine.timed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.elneto.CleaningHelpAction

/**
 * The cleaning help of the current [appliance] (route kind 27 of [ScreenContent]): one row for each
 * help action, whose tap hands the action to [onAction] (app.ui.actions.ActionLambda kind 1, which
 * opens the action's guide for the appliance through [navController]). No file says which actions
 * an appliance offers or gives their texts, so every action but NONE is offered, each titled by
 * the text of its name as a label key.
 */
@Composable
fun CleaningHelpScreen(
    modifier: Modifier?,
    navController: NavHostController,
    appliance: Appliance?,
    onAction: (CleaningHelpAction) -> Unit,
) {
    val labels = LabelResolver()
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        for (action in CleaningHelpAction.values()) {
            if (action == CleaningHelpAction.NONE) continue
            TextButton(onClick = { onAction(action) }) {
                Text(text = labels.getString(action.name))
            }
        }
    }
}
