package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.button.ButtonStyle
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.dalvolia.VacuumStatusHelper
import app.state.CoreState
import app.ui11.AppText
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import buttons.ButtonBar2
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.StateFlow

/*
 * The parts of the robot's map creation dialog (MapCreationScreens.MapCreationDialog).
 */

/** The store's state as the app state the store holds. */
@Suppress("UNCHECKED_CAST")
val FlowViewModel.configHolder: StateFlow<AppState>
    get() = stateFlow as StateFlow<AppState>

/** The appliances of the core state, looked up by id. */
val CoreState.coreState: ApplianceListState
    get() = applianceListState

/** The appliance of [applianceId] in the list, or null. */
operator fun ApplianceListState.get(applianceId: String): app.appliance.model.Appliance? = findAppliance(applianceId)

/**
 * The body of the map creation dialog: what the robot does, the explore button and the start
 * cleaning button. While exploring is not possible (the robot is not in its charger) the explore
 * button opens the "not in charger" dialog through [primaryEnabled] instead.
 */
@Composable
fun MapCreationContent(
    appliance: ApplianceWrapper,
    onPrimaryAction: () -> Unit,
    primaryButton: () -> Unit,
    primaryActionEnabled: Boolean,
    secondaryAction: () -> Unit,
    primaryEnabled: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        AppText(text = ResourceStrings.getString2(Keys.textKey("CreateMap_Title")), textAlign = TextAlign.Center)
        AppText(text = ResourceStrings.getString2(Keys.textKey("CreateMap_Body")), textAlign = TextAlign.Center)
        ButtonBar2(
            textKey = ResourceStrings.getString2(Keys.textKey("CreateMap_Explore_Button")),
            buttonStyle = ButtonStyle.EMPHASIS,
            onClick = {
                if (primaryActionEnabled) {
                    onPrimaryAction()
                    primaryButton()
                } else {
                    primaryEnabled.value = true
                }
            },
        )
        ButtonBar2(
            textKey = ResourceStrings.getString2(Keys.textKey("CreateMap_StartCleaning_Button")),
            buttonStyle = ButtonStyle.SUBTLE,
            onClick = {
                secondaryAction()
                primaryButton()
            },
        )
    }
}

/**
 * The bottom bar of the map creation dialog (kind 6): while the cleaning cannot start, the note
 * that the robot must be in its charger.
 */
fun mapCreationBottomBar(
    resources: ResourceStrings,
    startEnabled: Boolean,
    vacuumStatusHelper: VacuumStatusHelper,
    kind: Int,
): @Composable () -> Unit = {
    if (!startEnabled) {
        AppText(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = resources.getString2(Keys.textKey("CreateMap_NotInCharger_Body")),
            textAlign = TextAlign.Center,
        )
    }
}

/** The dialog's own actions (kinds 16 and 17: its button and its dismissal): both close it. */
fun mapDialogAction(kind: Int, shown: MutableState<Boolean>): () -> Unit = { shown.value = false }

/**
 * The "not in charger" dialog of the map creation: [title], [text], one button [primaryAction];
 * the button runs [secondaryAction], a dismissal [primaryEnabled].
 */
@Composable
fun MapCreationAlertDialog(
    show: Boolean,
    title: String,
    text: String,
    primaryAction: String,
    secondaryAction: () -> Unit,
    primaryEnabled: () -> Unit,
) {
    app.screens2.AlertDialog(
        isVisible = show,
        title = title,
        body = text,
        dismissText = "",
        confirmText = primaryAction,
        onDismiss = primaryEnabled,
        onConfirm = secondaryAction,
        onDismissRequest = primaryEnabled,
    )
}
