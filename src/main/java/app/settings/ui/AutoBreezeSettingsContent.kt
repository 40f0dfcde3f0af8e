package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.connectivity2.LabelResolver
import app.hoodautobreeze.HoodAutoBreezeViewModel
import app.hoodautobreeze.HoodAutoBreezeViewState
import settings.sound.SoundSettingsViewModel
import settings.sound.UiState

/*
 * The settings cards that the appliance settings screens (app/ui10/ProgramSettings.kt,
 * app/ui10/SoundsSettings.kt) call as composables, drawn by the merged settings content.
 */

/**
 * The hood's auto breeze card for [state]: its title, description and switch, which flips the
 * setting through [viewModel] (the merged settings content, kind 6).
 */
@Composable
fun SettingsScreenContent(state: HoodAutoBreezeViewState, viewModel: HoodAutoBreezeViewModel) {
    SettingsScreenContent(6, state, viewModel).invoke(currentComposer, 0)
}

/**
 * The appliance sounds card for [state]: its title, description and switch, which turns the sounds
 * on or off through [viewModel] (the merged settings content, kind 5; its texts come by key, so
 * [labelResolver] is not needed).
 */
@Composable
fun SettingsScreenContent(state: UiState, @Suppress("UNUSED_PARAMETER") labelResolver: LabelResolver, viewModel: SoundSettingsViewModel) {
    SettingsScreenContent(5, state, viewModel).invoke(currentComposer, 0)
}
