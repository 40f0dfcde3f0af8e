/*
 * Content body for navigation destinations, shared through three singletons that differ only in
 * caseIndex. invoke receives the animation scope receiver, the NavBackStackEntry, the Composer and
 * an Integer, and checks the receiver and the entry. It then draws one page:
 * WellbeingComposables.page for cases 0 and 1, and RouteScreens.screen otherwise.
 */
package app.feed.ui;

import app.ui10.WellbeingComposables;
import app.ui11.RouteScreens;
import datepicker.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ScreenRouteLambda implements Function4 {
    /**
     * Fixed instances for cases 0, 1 and 2; ComposableLambdas wraps each one once.
     */
    public static final ScreenRouteLambda slideRoute = new ScreenRouteLambda(0);
    public static final ScreenRouteLambda composeRoute = new ScreenRouteLambda(1);
    public static final ScreenRouteLambda dialogRoute = new ScreenRouteLambda(2);
    public final int caseIndex;

    public ScreenRouteLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object arg2, Object arg3, Object arg4) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0's receiver is an AnimatedContentScope, while the other cases expect an
                // AnimatedVisibilityScope; passing the wrong scope type throws ClassCastException.
                androidx.compose.animation.AnimatedContentScope receiver = (androidx.compose.animation.AnimatedContentScope) p1;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) arg2;
                Composer composer = (Composer) arg3;
                ComposeUtils.validateArgs((Number) arg4, receiver, "$this$slideComposable", backStackEntry, "it");
                WellbeingComposables.page(0, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.animation.AnimatedVisibilityScope receiver = (androidx.compose.animation.AnimatedVisibilityScope) p1;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) arg2;
                Composer composer = (Composer) arg3;
                ((Number) arg4).intValue();
                // Throws with the given parameter name if either value is null, before anything is
                // composed.
                Intrinsics.checkNotNullParameter(receiver, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                WellbeingComposables.page(0, composer);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.animation.AnimatedVisibilityScope receiver = (androidx.compose.animation.AnimatedVisibilityScope) p1;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) arg2;
                Composer composer = (Composer) arg3;
                ((Number) arg4).intValue();
                Intrinsics.checkNotNullParameter(receiver, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                // Only the default branch draws RouteScreens.screen, so any caseIndex other than 0
                // or 1 lands here.
                RouteScreens.screen(0, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
