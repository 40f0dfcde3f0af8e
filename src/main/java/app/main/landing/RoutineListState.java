package app.main.landing;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The landing screen that app.main.ScreenContentLambda's last kind shows, in the compiled form it
 * calls (`RoutineListState.Content(onBack, onContinueAsGuest, null, null, composer, changed)`);
 * routines.RoutineListState of the tree is a state interface of another shape. The screen is
 * GuestLanding (GuestLanding.kt). The third and fourth arguments are null at the only call and no
 * file says what they are; they are handed on as they come.
 */
public final class RoutineListState {
    private RoutineListState() {
    }

    public static void Content(Function0 onBack, Function0 onContinueAsGuest, Object third, Object fourth, Composer composer, int changed) {
        GuestLandingKt.GuestLanding(onBack, onContinueAsGuest, third, fourth, composer, changed);
    }
}
