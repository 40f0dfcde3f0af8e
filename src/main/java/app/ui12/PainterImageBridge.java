/*
 * Forwards every argument of PainterImageBox unchanged to Compose's Image in its compiled Java
 * form, so the composer and both masks reach Image as the caller gave them.
 */
package app.ui12;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Hands {@code ImageComposables.PainterImageBox} to Compose's Image in its compiled form. */
final class PainterImageBridge {
    /**
     * Private constructor: the class is never instantiated and serves only its static method.
     */
    private PainterImageBridge() {
    }

    static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }
}
