/*
 * Reads the taste-recipe primary-button feature flag and writes its on/off value into session
 * state through FilterStateUpdate.
 */
package app.appliance24

import app.dispatch.FilterStateUpdate
import app.connectivity2.FeatureFlag

internal class TasteRecipePrimaryButtonHandler(
    private val viewModel: CookingSession
) {
    suspend operator fun invoke() {
        val isEnabled = viewModel.statusSource.featureFlags.isEnabled(
            featureFlag = FeatureFlag.TasteRecipeShowPrimaryButton.key()
        )
        viewModel.updateState(FilterStateUpdate(18, isEnabled))
    }
}
