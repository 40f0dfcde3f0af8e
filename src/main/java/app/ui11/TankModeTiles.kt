package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.listitem.BadgeContent
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import theme.AppTheme
import wellbeing.CleaningMode

/** The trailing control of a list tile: a radio button, on when [isSelected]. */
class ItemState(val isSelected: Boolean)

/**
 * A list tile: a divider above it when [showTopDivider], the [heading] with the [subtitle] below
 * it, the [end] badge and the [action]'s radio button; a tap runs [onClick].
 */
@Composable
fun renderTile(
    heading: ItemTitle,
    subtitle: ItemDescription?,
    end: BadgeContent?,
    action: ItemState,
    showTopDivider: Boolean,
    onClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        if (showTopDivider) HorizontalDivider()
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                AppText(text = heading.text, style = heading.style ?: AppTheme.typography.body, color = AppTheme.colors.textPrimary)
                if (subtitle != null) {
                    AppText(text = subtitle.text, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                }
            }
            if (end != null) {
                val tint = end.tint
                if (tint != null) Icon(painterResource(end.icon), null, tint = tint) else Icon(painterResource(end.icon), null)
            }
            RadioButton(selected = action.isSelected, onClick = onClick)
        }
    }
}

/**
 * Picks [cleaningMode] in the robot's mode picker (the store's rvcCaldatiaState.modeState); in
 * remote mode ([isEnabled]) it also becomes the mode the remote start sends. [onClick] is told the
 * picker is busy while the store takes the change, and free again after.
 */
fun selectCleaningMode(
    actionViewModel: ActionViewModel,
    cleaningMode: CleaningMode,
    isEnabled: Boolean,
    onClick: (Boolean) -> Unit,
    actionHandler: CoroutineScope,
    navController: NavController,
    snackbarController: SnackbarController,
    labelResolver: LabelResolver,
) {
    onClick(true)
    actionViewModel.store.stateFlow.update { state ->
        val appState = state as AppState
        val slice = appState.rvcCaldatiaState
        val modeState = slice.modeState.copy(
            selectedMode = cleaningMode,
            remoteTarget = if (isEnabled) cleaningMode else slice.modeState.remoteTarget,
        )
        appState.copy(rvcCaldatiaState = slice.copy(modeState = modeState))
    }
    onClick(false)
}

/**
 * The label key of [cleaningMode] on the mode tiles, the key of its description without the
 * "_Description" part: with the smart mode ([includeMappingExtra]) Quiet, Smart and Power; without
 * it Quiet reads as Eco and Smart as Power, as their descriptions do.
 */
fun cleaningModeLabel(cleaningMode: CleaningMode, includeMappingExtra: Boolean): app.api.TextKey =
    app.i18n.translationKey(
        when (cleaningMode) {
            CleaningMode.Quiet -> if (includeMappingExtra) "Map_LorlaTor_Quiet" else "Map_LorlaTor_Eco"
            CleaningMode.Smart -> if (includeMappingExtra) "Map_LorlaTor_Smart" else "Map_LorlaTor_Power"
            CleaningMode.Power -> "Map_LorlaTor_Power"
            else -> "PlaceholderKey"
        }
    )
