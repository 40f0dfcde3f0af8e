package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui11.DividerComposable;

/**
 * Loading indicators in the compiled form that hand-written Compose code calls, as
 * {@code name(modifier, color, composer, changed, default)}: {@link #loadingIndicator} is the
 * spinning loading indicator ({@link DividerComposable#ProgressIndicator}).
 */
public final class Loaders {
    private Loaders() {
    }

    public static void loadingIndicator(Modifier modifier, long color, Composer composer, int changed, int defaults) {
        DividerComposable.ProgressIndicator(modifier, color, composer, changed, defaults);
    }
}
