/*
 * Provides two composables for the main screens: the offline screen, which hands over entirely to
 * the full-screen app status page, and a modal bottom sheet for picking one passes option. The
 * sheet keeps no state of its own. The caller holds the selected option and whether the sheet is
 * shown, and learns of changes only through onSelect and onDismiss. Choosing a row reports the
 * option first and then asks for the sheet to close.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.cleaning.PassesOption
import app.connectivity2.ResourceStrings
import sheetstyle.SheetHeight
import theme.AppTheme
import app.status.AppStatus
import app.ui10.AppStatusScreen

/*
 * What MainScreens.kt names beside the first-commit code.
 */

/** The main screen while the phone is offline: the full-screen offline status page. */
@Composable
fun OfflineScreen() {
    AppStatusScreen(AppStatus.OFFLINE)
}

/**
 * A bottom sheet of [height] headed [title] that lists [options], [selected] marked; choosing one
 * hands it to [onSelect] and closes the sheet, which [onDismiss] also does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsSheet(
    title: TextKey,
    options: List<PassesOption>,
    selected: PassesOption,
    height: SheetHeight,
    onDismiss: () -> Unit,
    onSelect: (PassesOption) -> Unit,
) {
    // Only SheetHeight.FULL skips the half-open resting stop; any other height lets the sheet
    // settle partly expanded.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = height == SheetHeight.FULL),
    ) {
        Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.large)) {
            Text(text = ResourceStrings.getString2(title), style = AppTheme.typography.titleMedium, color = AppTheme.colors.textPrimary)
            for (option in options) {
                // The whole row is the click target, so tapping the label selects the option just
                // as tapping the radio button does.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = option == selected) {
                            // onSelect runs before onDismiss, so the caller stores the new option
                            // before the sheet is asked to close.
                            onSelect(option)
                            onDismiss()
                        }
                        .padding(vertical = AppTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null onClick leaves the click to the row's selectable, so each tap is
                    // handled once.
                    RadioButton(selected = option == selected, onClick = null)
                    Text(text = option.name, modifier = Modifier.padding(start = AppTheme.spacing.medium), color = AppTheme.colors.textPrimary)
                }
            }
        }
    }
}
