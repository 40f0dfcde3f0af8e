package app.ui10;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * IconView (IconView.kt) in the compiled form Java callers use: the size as a Dp float and a mask of
 * defaulted arguments (2 = size, 8 = contentDescription, 16 = colorFilter; 1 = modifier).
 */
public final class PageKt {
    private PageKt() {
    }

    public static void IconView(Modifier modifier, float size, Painter painter, String contentDescription,
            ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            modifier = Modifier.Companion;
        }
        if ((defaults & 2) != 0) {
            size = Float.NaN; // Dp.Unspecified: the painter's own size
        }
        if ((defaults & 8) != 0) {
            contentDescription = null;
        }
        if ((defaults & 16) != 0) {
            colorFilter = null;
        }
        Modifier sized = Float.isNaN(size) ? modifier : ComposeBridge.size(modifier, size);
        ComposeBridge.Image(painter, contentDescription, sized, Alignment.Companion.getCenter(),
                ContentScale.Companion.getFit(), 1.0F, colorFilter, composer, 0, 0);
    }
}
