package app.screens2;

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

/**
 * The material button (material3 ButtonKt.Button) in the compiled form that the hand-compiled
 * debug screens of this package call with their composer (ScreenContent.kt): Kotlin compiled with
 * the Compose plugin cannot call a composable's compiled form, Java can.
 */
public final class MaterialButtonBridge {
    private MaterialButtonBridge() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void button(
            Function0<Unit> onClick,
            Modifier modifier,
            boolean enabled,
            Shape shape,
            ButtonColors colors,
            ButtonElevation elevation,
            BorderStroke border,
            PaddingValues contentPadding,
            MutableInteractionSource interactionSource,
            Function3 content,
            Composer composer,
            int changed,
            int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }
}
