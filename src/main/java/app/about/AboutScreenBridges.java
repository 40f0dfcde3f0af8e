package app.about;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Screens that this package's compiled lambdas call with the changed flags first (the tree's way:
 * app.coroutine.timed.TimedScreenBridges). Each nested class stands under the holder's name and
 * hands the call on to the screen's compiled form, the other arguments in their order.
 */
public final class AboutScreenBridges {
    private AboutScreenBridges() {
    }

    /** app.navigation12's settings screen, as {@link ScreenContentLambda} kind 0 calls it. */
    public static final class VoiceControlKt {
        public static void SettingsScreen(int changed, Function0 onChangeCountry, Function0 onOpenSourceLicenses,
                                          Function0 onPrivacyAndTerms, Function0 onFaq, Function1 onSignIn,
                                          ActionViewModel actionViewModel, NavController navController, Composer composer) {
            app.navigation12.VoiceControlKt.SettingsScreen(onChangeCountry, onOpenSourceLicenses, onPrivacyAndTerms, onFaq,
                    onSignIn, actionViewModel, navController, composer, changed, 0);
        }
    }

    /** app.screens2's sign-in screen, as {@link ScreenContentLambda} kind 1 calls it. */
    public static final class AuthScreensKt {
        public static void SignInScreen(int changed, Function0 onResetPassword, Function0 onVerifyEmail,
                                        Function0 onCompleteAccountNeeded, Function0 onClose, Function1 onSignInWithEmailOtp,
                                        ActionViewModel actionViewModel, NavController navController, Composer composer) {
            app.screens2.AuthScreensKt.SignInScreen(actionViewModel, navController, onResetPassword, onVerifyEmail,
                    onSignInWithEmailOtp, onCompleteAccountNeeded, onClose, composer, changed, 0);
        }
    }
}
