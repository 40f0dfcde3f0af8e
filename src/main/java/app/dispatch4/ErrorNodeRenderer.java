/*
 * Composable block that draws the how-it-works content when given a HowItWorksState and emits
 * nothing for any other setup screen.
 */
package app.dispatch4;

import app.setup.ApplianceSetupScreen;
import app.setup.HowItWorksState;
import app.ui11.HowItWorksScreens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ErrorNodeRenderer implements Function3 {
    public static final ErrorNodeRenderer INSTANCE = new ErrorNodeRenderer();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The cast throws ClassCastException for an argument that is not an ApplianceSetupScreen.
        // The changed flags read next are ignored.
        ApplianceSetupScreen screen = (ApplianceSetupScreen) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        if (screen instanceof HowItWorksState) {
            HowItWorksScreens.ShowHowItWorksContent((HowItWorksState) screen, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
