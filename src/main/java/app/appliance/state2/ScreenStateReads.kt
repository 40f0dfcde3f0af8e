package app.appliance.state2

import app.onboarding.ButtonRole
import app.onboarding.ScreenButtonsState
import app.onboarding.ScreenState
import data.json.ModelJsonConverter

/*
 * The appliance screen state in the shape ApplianceStateFactory builds it: what the screen shows is
 * kept as the state's content ([ApplianceScreenContent]), its buttons as the state's buttons.
 */

/** What an appliance screen shows: its [id] and [screen], the [model] of its header, its bottom sheet and landing screen (a screen's default state, app.uistate.UiState). */
data class ApplianceScreenContent(
    val id: String?,
    val screen: Any?,
    val model: Any?,
    val bottomSheet: Any?,
    val landingScreen: Any?,
) : app.uistate.UiState

/** The state of an appliance screen built from its parts. */
internal fun ScreenState(
    id: String?,
    screen: Any?,
    model: Any?,
    buttons: ScreenButtonsState,
    bottomSheet: Any?,
    landingScreen: Any?,
): ScreenState = ScreenState(ApplianceScreenContent(id, screen, model, bottomSheet, landingScreen), buttons)

/** A copy with another header [model]. */
internal fun ScreenState.copy(model: Any?): ScreenState {
    val shown = content as? ApplianceScreenContent ?: ApplianceScreenContent(null, null, null, null, null)
    return copy(content = shown.copy(model = model))
}

/** A copy whose [role] button is enabled or not; a screen without that button stays without it. */
internal fun ScreenState.withButtonEnabled(role: ButtonRole, enabled: Boolean): ScreenState =
    copy(screenButtons = screenButtons.update(role) { it?.copy(disabled = !enabled) })

/** A copy whose [role] button reads [text]; a screen without that button gets it. */
internal fun ScreenState.withButtonText(role: ButtonRole, text: String): ScreenState =
    copy(screenButtons = screenButtons.update(role) { it?.copy(backendKey = text) ?: ScreenButtonsState.Button(text) })

private fun ScreenButtonsState.update(
    role: ButtonRole,
    change: (ScreenButtonsState.Button?) -> ScreenButtonsState.Button?,
): ScreenButtonsState = when (role) {
    ButtonRole.PRIMARY -> copy(primary = change(primary))
    ButtonRole.SECONDARY -> copy(secondary = change(secondary))
}

/** Whether the header model lets the primary button be used (not while there is none). */
internal val ModelJsonConverter?.isEnabled: Boolean get() = this?.isEnabled() ?: false

/** The text of the primary button the header model gives ("" while there is none). */
internal val ModelJsonConverter?.displayName: String get() = this?.getDisplayName().orEmpty()
