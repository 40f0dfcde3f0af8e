/*
 * Composable body for a NavController: state 0 shows the filter navigation host, and any other
 * state shows a TopNavBar whose click action is a NavigationAction built from that controller.
 * That action is remembered and rebuilt only when the controller instance changes, so
 * recomposition reuses the same object. Both branches skip drawing when the changed bits report no
 * change and the composer can skip.
 */
package app.about;

import kotlin.jvm.functions.Function2;

import app.appliance.ui4.NavigationAction;
import app.progress.MaterialTheme;
import app.ui10.FilterNavScreens;
import app.ui10.TopBarBridges.TopNavBarKt;

import androidx.compose.runtime.Composer;

public final class ThemedSurfaceLambda implements Function2 {
    public final androidx.navigation.NavController content;

    public ThemedSurfaceLambda(androidx.navigation.NavController content, int state) {
        this.state = state;
        this.content = content;
    }

    // Selects which of the two bodies invoke runs.
    public final int state;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.state) {
            case 0:
                // The low two bits equal to 2 means no input change was reported. For example,
                // changed 2 skips with a skipping composer, while changed 0 draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FilterNavScreens.showFilterNavHost(this.content, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group scopes the remembered slot. Its start and end must stay
                    // paired around the remember steps, or the slot table would be misaligned.
                    composer.startReplaceGroup(-533491443);
                    androidx.navigation.NavController controller = this.content;
                    boolean changed = composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when changedInstance reports a different controller,
                    // or on first composition when the slot is still empty; otherwise the stored
                    // one is reused.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new NavigationAction(controller, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    // Out of all the arguments, only true, clickAction and MaterialTheme.OnSurface
                    // are set; the rest are null, zero or false. The last four ints are constant
                    // masks.
                    TopNavBarKt.TopNavBar(null, null, 0, null, true, 0, 0L, clickAction, false, null, 0L, false, null, null, false,
                            null, null, MaterialTheme.OnSurface, null, null, 0, composer, 24576, 12582912, 0, 1965935);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
