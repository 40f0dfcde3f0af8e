package app.ui7

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.screens2.SettingsScreens

/**
 * The card shape page of the debug gallery (SettingsScreens.showLocalizedScreen): a switch for the
 * right-to-left layout ([isRtl]), the picker of the card style, a switch that shows the card as
 * disabled, and a sample card drawn in the chosen style. Its state lives in [cardState], held by
 * the caller; back leaves the page. (A composable beside the restart lambda class
 * ShapeScreenWrapper, whose name the caller also gives.)
 */
@Composable
fun ShapeScreenWrapper2(
    navController: NavController,
    isRtl: MutableState<Boolean>,
    cardState: MutableState<ShapeCardPageState>,
) {
    BackHandler { navController.popBackStack() }
    val state = cardState.value
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Switch(checked = isRtl.value, onCheckedChange = { isRtl.value = it })
        SettingsScreens.showSelectionPanel(Modifier.fillMaxWidth(), state.style) { style ->
            cardState.value = cardState.value.copy(style = style)
        }
        Switch(checked = state.disabled, onCheckedChange = { cardState.value = cardState.value.copy(disabled = it) })
        Card(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            colors = CardDefaults.cardColors(
                containerColor = state.style.containerColor(),
                contentColor = state.style.contentColor(),
                disabledContainerColor = state.style.containerColor().copy(alpha = 0.38f),
                disabledContentColor = state.style.contentColor().copy(alpha = 0.38f),
            ),
            enabled = !state.disabled,
            onClick = {},
        ) {
            Box(Modifier.fillMaxWidth().height(96.dp))
        }
    }
}
