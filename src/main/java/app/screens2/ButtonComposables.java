package app.screens2;

import androidx.compose.runtime.Composer;
import app.navigation9.PlainDestinations;
import app.viewmapper.ViewMapping;
import kotlin.jvm.functions.Function1;

/**
 * The button that app.dispatch4.BoundArgAction (kind 28) restarts for a view mapping. No file gives
 * its content or builds its item (app.viewmapper.ViewMapping): it shows its title key
 * (app.navigation9.PlainDestinations, no navigation of its own).
 */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    public static void showButton(ViewMapping mapping, Function1 onClick, Composer composer, int changed) {
        PlainDestinations.showPlainDestination("showButton", null, composer, changed);
    }
}
