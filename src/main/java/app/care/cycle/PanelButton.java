/*
 * Forwards a call in Compose's compiled calling form straight to Material3's Button, passing every
 * argument on in the same order. The content lambda arrives untyped and is cast to the
 * three-argument function that Button's compiled content slot takes.
 */
package app.care.cycle;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Material3 Button in its compiled form (Composer, changed int, default mask), for Kotlin callers with the Compose plugin. */
public final class PanelButton {
    private PanelButton() {
    }

    /**
     * The suppression covers the raw cast of content. A content object that is not a Function3
     * fails with a ClassCastException at the cast, before Button runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int defaults) {
        // The changed and defaults ints pass through unchanged. Button reads defaults as the mask
        // of parameters to replace with their own defaults.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                (Function3) content, composer, changed, defaults);
    }
}
