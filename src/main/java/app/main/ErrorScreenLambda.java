/*
 * Supplies the content of the three error destinations that ErrorScreenHolder wraps: each kind
 * checks its arguments and then shows AppStatusContent for one AppStatus. The untyped invoke
 * arguments arrive in the order scope, back-stack entry, composer, changed flags, and are cast in
 * that order. Kind 0 shows OFFLINE, kind 1 SERVICES_UNAVAILABLE and any other kind FORCE_UPDATE,
 * which matches the holder's field names.
 */
package app.main;

import androidx.compose.animation.AnimatedContentScope;
import app.ui10.MapScreenHelpers;
import kotlin.Unit;
import datepicker.ComposeUtils;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import status.AppStatus;

public final class ErrorScreenLambda implements Function4 {
    public final int kind;
    public static final ErrorScreenLambda offline = new ErrorScreenLambda(0);
    public static final ErrorScreenLambda forceUpdate = new ErrorScreenLambda(2);
    public static final ErrorScreenLambda servicesUnavailable = new ErrorScreenLambda(1);

    public ErrorScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // If a caller passes the arguments in another order, these casts fail with a
        // ClassCastException before anything is drawn.
        Number number = (Number) obj4;
        Composer composer = (Composer) obj3;
        switch (this.kind) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                ComposeUtils.validateArgs(number, animatedContentScope, "$this$slideComposable", navBackStackEntry, "it");
                // The status is the only thing that differs between the three branches; null, 6
                // and 2 are passed identically in all of them.
                MapScreenHelpers.AppStatusContent(AppStatus.OFFLINE, null, composer, 6, 2);
                break;
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                ComposeUtils.validateArgs(number, animatedContentScope2, "$this$slideComposable", navBackStackEntry2, "it");
                MapScreenHelpers.AppStatusContent(AppStatus.SERVICES_UNAVAILABLE, null, composer, 6, 2);
                break;
            default:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                ComposeUtils.validateArgs(number, animatedContentScope3, "$this$slideComposable", navBackStackEntry3, "it");
                MapScreenHelpers.AppStatusContent(AppStatus.FORCE_UPDATE, null, composer, 6, 2);
                break;
        }
        return Unit.INSTANCE;
    }
}
