package app.main;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import app.actions2.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sign-in steps' calls to action (the kinds its callers build). Kinds 0, 2, 5
 * and 7 open the next sign-in step: 0 the password sign-in, 2 and 5 the email sign-in, 7 (the landing
 * screen's sign-in) the email sign-in; 1 opens the email code sign-in without the password option;
 * 3 and 4 (a secondary action, a back action) navigate up.
 */
public final class OnboardingNavigationAction implements Function0 {
    public final int kind;
    public final ActionViewModel owner;
    public final NavHostController navigator;

    public OnboardingNavigationAction(ActionViewModel owner, NavHostController navigator, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.navigator = navigator;
    }

    public OnboardingNavigationAction(NavHostController navigator, ActionViewModel owner, int kind) {
        this(owner, navigator, kind);
    }

    @Override
    public final Object invoke() {
        NavHostController navHostController = this.navigator;
        switch (this.kind) {
            case 0:
                navHostController.navigate("sign_in_password", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 1:
                navHostController.navigate("sign_in_email_otp?showPasswordOption=false", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 2:
            case 5:
            case 7:
                navHostController.navigate("sign_in_email", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            default:
                navHostController.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
