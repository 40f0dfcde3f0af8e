/*
 * Click handler that sends the user either to a password screen or, when
 * FLAG_RESET_PASSWORD_ACCOUNT_SERVICE_UNAVAILABLE is on, to accountServiceUnavailableRoute
 * instead. The flag is read again on every invoke, so a change takes effect on the next call
 * without building a new handler.
 */
package app.navigation9;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;

import app.screens2.AppNavigation;

public final class ResetPasswordRoute implements Function0 {
    public final int $r8$classId;
    public final FeatureToggleManager $featureFlags;
    public final NavHostController $navController;

    public ResetPasswordRoute(FeatureToggleManager featureToggleManager, NavHostController navHostController, int classId) {
        this.$r8$classId = classId;
        this.$featureFlags = featureToggleManager;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // classId 0 pushes accountUpdatePassword through AppNavigation.addRoute. Any other value
        // navigates to reset_password directly.
        switch (this.$r8$classId) {
            case 0:
                if (this.$featureFlags.getBooleanFeature(FeatureFlag.FLAG_RESET_PASSWORD_ACCOUNT_SERVICE_UNAVAILABLE)) {
                    this.$navController.navigate("accountServiceUnavailableRoute", (NavOptions) null, (Navigator.Extras) null);
                } else {
                    AppNavigation.addRoute(this.$navController, "accountUpdatePassword");
                }
                return Unit.INSTANCE;
            default:
                if (this.$featureFlags.getBooleanFeature(FeatureFlag.FLAG_RESET_PASSWORD_ACCOUNT_SERVICE_UNAVAILABLE)) {
                    this.$navController.navigate("accountServiceUnavailableRoute", (NavOptions) null, (Navigator.Extras) null);
                } else {
                    this.$navController.navigate("reset_password", (NavOptions) null, (Navigator.Extras) null);
                }
                return Unit.INSTANCE;
        }
    }
}
