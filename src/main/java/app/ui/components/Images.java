package app.ui.components;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Image helpers for code in compiled Compose form (an explicit Composer): Kotlin can't call a
 * library composable that way, so this Java bridge does.
 */
public final class Images {
    private Images() {
    }

    /** The painter of the drawable resource [id] (painterResource in compiled form). */
    public static Painter painter(int id, Composer composer, int changed) {
        return ComposeBridge.painterResource(id, composer, changed);
    }
}
