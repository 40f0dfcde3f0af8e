package Pb;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.main.ComposableHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The secure activity's content: the app's themed start screens (as MainActivity shows them,
 * ComposableHolder.Content), from which the app's navigation goes on. [DEFAULT] is the one shared
 * wrapper that SecureActivity hands to setContent.
 */
public final class NavigationStyle implements Function2<Composer, Integer, Unit> {
    public static final ComposableLambdaImpl DEFAULT = new ComposableLambdaImpl(-1306287313, false, new NavigationStyle());

    private NavigationStyle() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            ComposableHolder.Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
