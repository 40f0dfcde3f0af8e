/*
 * Wraps one NavHostController step as a no-argument callback, the step picked by kind. Kinds 0, 2,
 * 4, 5 and 6 navigate up. Kinds 3 and 7 open sign_in_email_otp with showPasswordOption=false. Kind
 * 1 adds landing_select_country through AppNavigation.addRoute. Kinds 8, 9 and any other kind use
 * ZoneComposables.NavigateToRoute for openSourceLicensesMain, privacyAndTerms and
 * openSourceLicensesApp respectively.
 */
package app.main;

import app.screens2.AppNavigation;
import kotlin.Unit;
import app.ui11.ZoneComposables;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavHostController;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavHostController navigator;

    public NavigateAction(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke() {
        NavHostController navHostController = this.navigator;
        // ScreenContentLambda uses kind 1 as the region screen's first click action and kind 4 as
        // the first action of the routine list.
        switch (this.kind) {
            case 0:
                navHostController.navigateUp();
                return Unit.INSTANCE;
            case 1:
                AppNavigation.addRoute(navHostController, "landing_select_country");
                return Unit.INSTANCE;
            case 2:
                navHostController.navigateUp();
                return Unit.INSTANCE;
            case 3:
                navHostController.navigate("sign_in_email_otp?showPasswordOption=false", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 4:
                navHostController.navigateUp();
                return Unit.INSTANCE;
            case 5:
                navHostController.navigateUp();
                return Unit.INSTANCE;
            case 6:
                navHostController.navigateUp();
                return Unit.INSTANCE;
            case 7:
                navHostController.navigate("sign_in_email_otp?showPasswordOption=false", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 8:
                ZoneComposables.NavigateToRoute(navHostController, "openSourceLicensesMain", null, 6);
                return Unit.INSTANCE;
            case 9:
                ZoneComposables.NavigateToRoute(navHostController, "privacyAndTerms", null, 6);
                return Unit.INSTANCE;
            // Any kind above 9 or below 0 ends up here, as do all three NavigateToRoute calls
            // passing null and 6.
            default:
                ZoneComposables.NavigateToRoute(navHostController, "openSourceLicensesApp", null, 6);
                return Unit.INSTANCE;
        }
    }
}
