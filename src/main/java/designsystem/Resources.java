package designsystem;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Drawable resources in the compiled form that hand-written Compose code calls, as
 * {@code painter(id, composer, changed)}: the painter of the drawable {@code id}
 * (the library's painterResource).
 */
public final class Resources {
    private Resources() {
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return ComposeBridge.painterResource(id, composer, changed);
    }

    /** The text of the label key {@code key} in the user's language. */
    public static String string(String key) {
        return app.connectivity2.ResourceStrings.getString2(app.api.Keys.keyOf(key));
    }
}
