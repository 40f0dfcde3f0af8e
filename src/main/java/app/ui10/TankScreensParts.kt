package app.ui10

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation.NavController
import app.button.ButtonStyle
import app.connectivity2.ResourceStrings
import app.galrora.DetergentMode
import app.galrora.TankSide
import components.AppButton
import gestures.GestureState
import navigation.backNavigationIcon
import savecancel.SaveCancelState
import theme.AppTheme
import ui.button.StableButtonData2

/** Whether a screen's view state has been given (a view model's state is null until then). */
internal val Any?.isConfigured: Boolean
    get() = this != null

/**
 * The settings of the [tankType] tank: one switch row per detergent mode, the one of
 * [pelrovoMode] on; turning a row on makes its mode the chosen one. Each row reads its mode's
 * label key (the mode's name).
 */
@Composable
internal fun TankSettingsContent(tankType: TankSide, pelrovoMode: DetergentMode) {
    val selected = remember(tankType, pelrovoMode) { mutableStateOf(pelrovoMode) }
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.values.spacing.small)) {
        DetergentMode.entries.forEach { mode ->
            TankScreens.SwitchSettingRow(
                modifier = Modifier.fillMaxWidth(),
                checked = selected.value == mode,
                text = ResourceStrings.getString(mode.name),
                onCheckedChange = { checked -> if (checked) selected.value = mode },
            )
        }
    }
}

/** The back icon of a screen of [navController]'s graph: it pops the back stack. */
@Composable
internal fun BackButton(navController: NavController) {
    backNavigationIcon { navController.popBackStack() }()
}

/** A cancel and a save button side by side, both drawn from their data and [state]'s enabled flag. */
@Composable
internal fun SaveCancelButtons(
    cancelButton: StableButtonData2,
    saveButton: StableButtonData2,
    state: MutableState<SaveCancelState>,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.values.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.values.spacing.small),
    ) {
        AppButton(
            modifier = Modifier.weight(1f),
            text = cancelButton.text,
            style = ButtonStyle.OUTLINED,
            enabled = cancelButton.enabled && state.value.enabled,
            onClick = cancelButton.onClick,
        )
        AppButton(
            modifier = Modifier.weight(1f),
            text = saveButton.text,
            enabled = saveButton.enabled && state.value.enabled,
            loading = saveButton.progress || state.value.isSaving,
            onClick = saveButton.onClick,
        )
    }
}

/** The showcase's cancel button: tells that it was pressed. */
internal fun onCancelClick(context: Context) {
    Toast.makeText(context, "Cancel", Toast.LENGTH_SHORT).show()
}

/** The showcase's save button: tells that it was pressed. */
internal fun onSaveClick(context: Context) {
    Toast.makeText(context, "Save", Toast.LENGTH_SHORT).show()
}

/** Hands the taps and long presses of this pointer input to [state]. */
internal suspend fun PointerInputScope.detectGestures(state: GestureState) {
    detectTapGestures(onTap = state.onTap, onLongPress = state.onLongPress)
}
