package app.about;

import DA.n_2;

import app.appliance.ui4.NavigationAction;
import app.progress.ThemeColor;
import app.ui10.FilterNavScreens;
import app.ui10.TopNavBarKt;

import y0.p_2;

/**
 * One class serves two composable bodies; state 0 hosts the filter navigation, any other value
 * draws the top bar.
 */
public final class ThemedSurfaceLambda implements n_2 {
    public final S2.w_2 content;

    public ThemedSurfaceLambda(S2.w_2 content, int state) {
        this.state = state;
        this.content = content;
    }

    // Selects which of the two bodies invoke runs.
    public final int state;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        switch (this.state) {
            case 0:
                // When the changed bits equal 2 and the composer allows skipping, the body is
                // skipped and the previous output stays.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    FilterNavScreens.showFilterNavHost(this.content, composer, 0);
                }
                return pA.C_2.a;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    composer.T(-533491443);
                    S2.w_2 controller = this.content;
                    // The click action is rebuilt only when the controller changed or nothing has
                    // been remembered yet, so recompositions reuse one instance.
                    boolean changed = composer.i(controller);
                    Object remembered = composer.J();
                    if (changed || remembered == y0.l_2.a) {
                        remembered = new NavigationAction(controller, 3);
                        composer.d0(remembered);
                    }
                    DA.a_2 clickAction = (DA.a_2) remembered;
                    // Closes the group opened by T above; both calls must stay paired.
                    composer.q(false);
                    TopNavBarKt.TopNavBar(null, null, 0, null, true, 0, 0L, clickAction, false, null, 0L, false, null, null, false,
                            null, null, ThemeColor.OnSurface, null, null, 0, composer, 24576, 12582912, 0, 1965935);
                }
                return pA.C_2.a;
        }
    }
}
