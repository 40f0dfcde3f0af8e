/*
 * Lays out a screen that the backend describes: StatefulScreen connects a ConsentViewModel's
 * handlers to ScreenWithTopNavBar, which places the content in a scrollable FullPanel and puts the
 * screen's buttons in its footer through ScreenButtons. Each button's label is the translation of
 * its backend key, and a button that is disabled or loading takes no tap.
 */
package lux

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.api.Keys
import app.onboarding.ScreenButtonsState
import app.onboarding.ScreenState
import app.ui5.DefaultInsets
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import consentflow.ConsentViewModel
import localization.translate
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarConfig

/**
 * A screen that the backend describes ([state]): a top bar with back ([onNavigateBack]) and close
 * ([onCloseClick]), the [content], and the screen's primary and secondary buttons at its foot.
 */
@Composable
fun ScreenWithTopNavBar(
    state: ScreenState,
    onNavigateBack: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    topBar: TopBarConfig,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    content: @Composable () -> Unit,
) {
    // Back goes to the panel's back handler and close to its action handler, and the footer reads
    // state.screenButtons again on each recomposition.
    FullPanel(
        isScrollable = true,
        backHandlerState = BackHandlerState(onClick = onNavigateBack),
        actionHandler = ActionHandler(onClick = onCloseClick),
        insets = insets,
        content = content,
        footer = { ScreenButtons(state.screenButtons, onPrimaryClick, onSecondaryClick) },
    )
}

/** A backend-described screen driven by its [viewModel]: back, the buttons and [content]. */
@Composable
fun StatefulScreen(state: ScreenState, viewModel: ConsentViewModel, content: @Composable () -> Unit) {
    // Back and close both call viewModel.onBack, so closing the screen acts as a back step; the
    // default insets and an empty TopBarConfig are used.
    ScreenWithTopNavBar(
        state = state,
        onNavigateBack = viewModel::onBack,
        onPrimaryClick = viewModel::onPrimaryClick,
        onSecondaryClick = viewModel::onSecondaryClick,
        onCloseClick = viewModel::onBack,
        topBar = TopBarConfig(),
        content = content,
    )
}

/** The primary and secondary button of a screen; a button that is null is not shown. */
@Composable
fun ScreenButtons(buttons: ScreenButtonsState, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The buttons fill the width and stack 8 dp apart, with the primary above the secondary.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppButtonSpacing)) {
        // The backend's content description replaces the button's text for accessibility only when
        // one is given, and a loading button is disabled as well, so it takes no tap until loading
        // ends.
        buttons.primary?.let { button ->
            LuxButton(
                modifier = Modifier.fillMaxWidth().semantics { button.accessibilityContentDescription?.let { contentDescription = it } },
                text = translate(Keys.keyOf(button.backendKey)),
                enabled = !button.disabled && !button.loading,
                onClick = onPrimaryClick,
            )
        }
        // Built the same way as the primary, but with the SUBTLE variant, so it is drawn outlined.
        buttons.secondary?.let { button ->
            LuxButton(
                modifier = Modifier.fillMaxWidth().semantics { button.accessibilityContentDescription?.let { contentDescription = it } },
                text = translate(Keys.keyOf(button.backendKey)),
                variant = app.button.ButtonVariant.SUBTLE,
                enabled = !button.disabled && !button.loading,
                onClick = onSecondaryClick,
            )
        }
    }
}

private val AppButtonSpacing = androidx.compose.ui.unit.Dp(8f)
