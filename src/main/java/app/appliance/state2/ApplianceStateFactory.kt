package app.appliance.state2

import app.appliance.snapshot.ApplianceSnapshot
import data.json.ModelJsonConverter
import app.onboarding.ButtonRole
import app.onboarding.HeaderStyle
import app.onboarding.ScreenButtonsState
import app.onboarding.ScreenState

/**
 * Factory functions for [ScreenState] creation from an [ApplianceSnapshot].
 */
object ApplianceStateFactory {

    /** Placeholder state with an empty model, default buttons and a visible bottom sheet. */
    fun createPlaceholderState(snapshot: ApplianceSnapshot): ScreenState {
        // Buttons start from a default ScreenButtonsState rather than the snapshot's, so only the
        // secondary button is explicitly enabled here.
        return ScreenState(
            id = snapshot.id,
            screen = snapshot.screen,
            model = HeaderStyle.Placeholder,
            buttons = ScreenButtonsState(),
            bottomSheet = snapshot.bottomSheet.copy(isVisible = true),
            landingScreen = null
        ).withButtonEnabled(
            ButtonRole.SECONDARY,
            true
        )
    }

    /** Returns the placeholder state when [isPlaceholder] is true, otherwise the default state. */
    fun createState(snapshot: ApplianceSnapshot, isPlaceholder: Boolean): ScreenState {
        // The two paths differ in bottom sheet visibility: placeholder shows it, default hides it.
        return if (isPlaceholder) createPlaceholderState(snapshot) else createDefaultState(snapshot)
    }

    /**
     * Replaces [ScreenState.model] of [oldState] with [model] and updates the primary
     * button from it.
     */
    fun withPrimaryInfo(
        oldState: ScreenState,
        model: ModelJsonConverter
    ) = oldState.copy(model = model)
        .withButtonEnabled(
            ButtonRole.PRIMARY,
            model.isEnabled
        )
        .withButtonText(
            ButtonRole.PRIMARY,
            model.displayName
        )

    /** Builds the [ScreenState] populated from an [ApplianceSnapshot]. */
    fun createDefaultState(snapshot: ApplianceSnapshot): ScreenState {
        // The primary button's enabled flag and text are both derived from this model, so they
        // stay in step with it; the secondary button is always enabled afterwards regardless of
        // the snapshot's own button state.
        val model = snapshot.model
        return ScreenState(
            id = snapshot.id,
            screen = snapshot.screen,
            model = model,
            buttons = snapshot.buttons,
            bottomSheet = snapshot.bottomSheet
                .copy(isVisible = false),
            landingScreen = null
        ).withButtonEnabled(
            ButtonRole.PRIMARY,
            model.isEnabled
        ).withButtonText(
            ButtonRole.PRIMARY,
            model.displayName
        ).withButtonEnabled(
            ButtonRole.SECONDARY,
            true
        )
    }
}
