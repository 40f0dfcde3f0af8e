package navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.ui10.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that only needs the screen's nav controller, in its compiled form (a
 * Function2 of the Composer and the changed flags): kind 26 is the robot map screen's top bar, a
 * back arrow that goes back one screen.
 */
public final class NavControllerLambdas implements Function2<Composer, Integer, Unit> {
    private final NavController navController;
    private final int kind;

    public NavControllerLambdas(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 26:
                TopBarKt.TopBar(navController, composer, 0);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
