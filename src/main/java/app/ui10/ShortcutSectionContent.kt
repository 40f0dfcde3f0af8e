package app.ui10

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton
import shortcut2.ApplianceShortcutViewState
import shortcut2.ShortcutEditViewModel

/**
 * The inside of the shortcut card of a favorite ([SettingsScreens.FavoritesSection] is [kind] 0,
 * [SettingsScreens.FavoritesSectionWithSnackbar] is [kind] 1): the button that opens the shortcut
 * editor, labelled with the screen's button title. In kind 0 it waits while the favorites load
 * ([flag] is the loading flag); in kind 1 [flag] says whether it is enabled.
 */
@Composable
fun Content(state: ApplianceShortcutViewState, flag: Boolean, viewModel: ShortcutEditViewModel, kind: Int) {
    AppButton(
        modifier = Modifier.fillMaxWidth(),
        text = state.shortcutUiModel.buttonTitle,
        style = ButtonStyle.GHOST,
        enabled = if (kind == 0) !flag else flag,
        isLoading = kind == 0 && flag,
        onClick = { viewModel.onEditRequested() },
    )
}
