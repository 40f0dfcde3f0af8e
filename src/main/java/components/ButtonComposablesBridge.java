package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.button.ButtonSize;
import app.button.ButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands the compiled-form calls of {@code ButtonComposables.Button} to the composable
 * {@code ButtonComposables.styledButton}: Kotlin compiled with the Compose plugin cannot pass its
 * own Composer to a composable, Java can.
 */
final class ButtonComposablesBridge {
    private ButtonComposablesBridge() {
    }

    static void button(Modifier modifier, String title, Integer iconResource, boolean destructive, ButtonStyle style,
            ButtonSize size, boolean isLoading, boolean isDisabled, Function0<Unit> onClick, Composer composer,
            int changed, int defaults) {
        ButtonComposables.styledButton(modifier, title, iconResource, destructive, style, size, isLoading, isDisabled,
                onClick, composer, changed, defaults);
    }
}
