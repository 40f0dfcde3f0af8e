@file:JvmName("WelveViaKt")
package app.composables.screens

import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.ui11.SettingsToggleList
import app.options.CookingOption
import app.zallemex.WelveViaSuggestedSettingsViewState
import app.zallemex.WelveViaToggleData
import org.koin.compose.koinInject

// The suggested settings list under the name app.composables.ScreenLambda (mode 0) calls it by:
// app.ui11's WelveViaKt facade is another helper's file, so this facade carries the name.

/**
 * The suggested settings of [state]: the option rows of [suggestions] (the group [groupIndex] of a
 * grouped list, or null), as app.ui11.SettingsToggleList draws them: the weight row opens the
 * weight info ([onInfoClick]), a toggle row's switch is given by [onLearnMoreClick], any other row
 * hands its option to [onToggleClick].
 */
@Composable
fun SuggestedSettingsList(
    state: WelveViaSuggestedSettingsViewState,
    suggestions: List<CookingOption>,
    groupIndex: Int?,
    onInfoClick: () -> Unit,
    onLearnMoreClick: (CookingOption) -> WelveViaToggleData?,
    onToggleClick: (CookingOption) -> Unit,
    labelResolver: LabelResolver = koinInject(),
) {
    SettingsToggleList(state, suggestions, groupIndex, onInfoClick, onLearnMoreClick, onToggleClick, labelResolver)
}
