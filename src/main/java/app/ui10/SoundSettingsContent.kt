package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.connectivity2.LabelResolver
import app.settings.ui.SettingsScreenContent
import settings.sound.SoundSettingsViewModel
import settings.sound.UiState

/**
 * The sounds screen's content in the form SoundsSettings calls it: the settings content's sound
 * kind (kind 5 of [app.settings.ui.SettingsScreenContent], the sound switch card), drawn here.
 */
@Composable
fun SettingsScreenContent(uiState: UiState, labelResolver: LabelResolver, viewModel: SoundSettingsViewModel) {
    SettingsScreenContent(uiState, labelResolver, viewModel, 5).invoke(currentComposer, 0)
}
