package app.navigation9

import androidx.navigation.NavHostController
import app.connectivity2.FeatureToggleManager

/**
 * The account screen's callback that opens a screen behind a feature toggle (app.navigation9.
 * ComposableScreenContent builds it with the feature toggles, the nav controller and kind 0). It is
 * the same merged lambda as its twin in this package, [ResetPasswordRoute] (same captures, same
 * kinds): kind 0 opens the password update ("accountUpdatePassword"), or the account service's
 * unavailable page while its toggle is on; another kind the reset-password page.
 */
class ToggleNavigationAction(
    @JvmField val featureToggleManager: FeatureToggleManager,
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = ResetPasswordRoute(featureToggleManager, navController, kind).invoke()
}
