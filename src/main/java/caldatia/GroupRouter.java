package caldatia;

import androidx.compose.runtime.Composer;
import app.connectivity2.LabelResolver;
import app.navigation9.PlainDestinations;
import kotlin.jvm.functions.Function1;

/**
 * The option group that app.dispatch4.BoundArgAction (kind 23) restarts. No file gives its content
 * or its entries: it shows its title key (app.navigation9.PlainDestinations, no navigation of its
 * own).
 */
public final class GroupRouter {
    private GroupRouter() {
    }

    public static void showGroup(LabelResolver labelResolver, Function1 onSelect, Composer composer, int changed) {
        PlainDestinations.showPlainDestination("showGroup", null, composer, changed);
    }
}
