package caldatia;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Drawable resources in the compiled form that Java Compose code calls:
 * {@code painterResource(id, composer, changed)} gives the painter of the drawable {@code id}.
 */
public final class Table {
    private Table() {
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return ComposeBridge.painterResource(id, composer, changed);
    }
}
