package app.navigation9;

import S2.J_2;

import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;

import screens2.NavigationHelper;

/**
 * Navigation action whose behaviour is chosen by classId: 0 targets the password update flow, any
 * other value the reset password flow.
 */
public final class ResetPasswordRoute implements DA.a_2 {
    public final int $r8$classId;
    public final FeatureToggleManager $featureFlags;
    public final J_2 $navController;

    public ResetPasswordRoute(FeatureToggleManager featureToggleManager, J_2 navHostController, int classId) {
        this.$r8$classId = classId;
        this.$featureFlags = featureToggleManager;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Both branches check the same flag first, so while it is on neither password flow is
            // reachable and the unavailable screen is shown instead.
            case 0:
                if (this.$featureFlags.getBooleanFeature(FeatureFlag.FLAG_RESET_PASSWORD_ACCOUNT_SERVICE_UNAVAILABLE)) {
                    S2.w_2.s(this.$navController, "accountServiceUnavailableRoute", null, 6);
                } else {
                    // Case 0 uses addRoute rather than the direct navigate call used everywhere
                    // else in this class.
                    NavigationHelper.addRoute(this.$navController, "accountUpdatePassword");
                }
                return pA.C_2.a;
            default:
                if (this.$featureFlags.getBooleanFeature(FeatureFlag.FLAG_RESET_PASSWORD_ACCOUNT_SERVICE_UNAVAILABLE)) {
                    S2.w_2.s(this.$navController, "accountServiceUnavailableRoute", null, 6);
                } else {
                    S2.w_2.s(this.$navController, "reset_password", null, 6);
                }
                return pA.C_2.a;
        }
    }
}
