package designsystem;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui11.DividerComposable;

/**
 * Loading indicators in the compiled form that hand-written Compose code calls, as
 * {@code name(modifier, color, composer, changed, default)}: {@link #spinner} is the spinning
 * loading indicator ({@link DividerComposable#ProgressIndicator}).
 */
public final class Loaders {
    private Loaders() {
    }

    public static void spinner(Modifier modifier, long color, Composer composer, int changed, int defaults) {
        DividerComposable.ProgressIndicator(modifier, color, composer, changed, defaults);
    }
}
