package app.dispatch4;

import app.setup.ApplianceSetupScreen;
import app.setup.HowItWorksState;
import app.ui11.HowItWorksScreens;

/**
 * Renders only HowItWorksState screens; any other screen type produces no output. A single shared
 * instance is used.
 */
public final class ErrorNodeRenderer implements DA.o_2 {
    public static final ErrorNodeRenderer INSTANCE = new ErrorNodeRenderer();

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        ApplianceSetupScreen screen = (ApplianceSetupScreen) obj;
        y0.p_2 composer = (y0.p_2) obj2;
        ((Number) obj3).intValue();
        if (screen instanceof HowItWorksState) {
            HowItWorksScreens.ShowHowItWorksContent((HowItWorksState) screen, composer, 0);
        }
        return pA.C_2.a;
    }
}
