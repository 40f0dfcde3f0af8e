package Pb;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui11.ComposeUiKt;
import app.ui11.ZoneComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The secure activity's content: the app's nav host (ZoneComposables' ApplianceNavHost, whose
 * graph is the home graph) in the app's theme, as MainActivity's content themes the landing
 * screen. [DEFAULT] is the one shared wrapper that SecureActivity hands to setContent; kind 1 is
 * the nav host that the themed kind 0 wraps.
 */
public final class NavigationStyle implements Function2<Composer, Integer, Unit> {
    private static final ComposableLambdaImpl NAV_HOST = new ComposableLambdaImpl(-1306287314, false, new NavigationStyle(1));
    public static final ComposableLambdaImpl DEFAULT = new ComposableLambdaImpl(-1306287313, false, new NavigationStyle(0));

    private final int kind;

    private NavigationStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (kind == 0) {
                ComposeUiKt.ThemedContent(48, (Function2) NAV_HOST, composer, false);
            } else {
                // A null view model is the nav host's default (koinViewModel).
                ZoneComposablesKt.ApplianceNavHost(null, composer, 0, 1);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
